package melnotro.ms.eis.fastoutside;

/**
 * Payload of FOS16: the fields of FOS14Transaction.
 */
public class FOS16Transaction extends FOS14Transaction {
}
