package cl.cgs.rmes.ide.components.input;

/**
 * Checks the text typed in an input dialog and gives the messages shown for it.
 */
public interface TextInputVerifier {

    boolean validate(String text);

    /**
     * It receives the rejected text, so the message can refer to it.
     */
    String getInvalidMessage(String text);

    String getSuccessfulMessage();
}
