package melnotro.ms.eis.fastoutside;

/**
 * Payload of FOS15: the fields of FOS14Transaction.
 */
public class FOS15Transaction extends FOS14Transaction {
}
