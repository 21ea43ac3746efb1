package melnotro.ms.eis.fastoutside;

/**
 * Payload of FOS14-1: the fields of FOS17_1Transaction, with its own OFS credentials.
 */
public class FOS14_1Transaction extends FOS17_1Transaction {
}
