package melnotro.ms.client.common;

import melnotro.ms.utility.model.ApiError;

/**
 * The error of the APIClient results: the same code and description as ApiError.
 */
public class APIError extends ApiError {
}
