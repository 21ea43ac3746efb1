package melnotro.ms.eis.fastoutside;

/**
 * Payload of FOS15-1: the fields of FOS17_1Transaction, with its own OFS credentials.
 */
public class FOS15_1Transaction extends FOS17_1Transaction {
}
