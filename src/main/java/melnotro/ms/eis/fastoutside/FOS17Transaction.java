package melnotro.ms.eis.fastoutside;

/**
 * Payload of FOS17: the fields of FOS14Transaction.
 */
public class FOS17Transaction extends FOS14Transaction {
}
