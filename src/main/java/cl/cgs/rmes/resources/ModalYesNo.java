package cl.cgs.rmes.resources;

import java.awt.Window;

/**
 * Yes/No question: a ModalOption without the Cancel button. getOption gives 0 for Yes, 1 for No
 * and -1 when the dialog was closed otherwise.
 */
public class ModalYesNo extends ModalOption {

    private static final long serialVersionUID = 1L;

    public ModalYesNo(Window parent, String message, String title) {
        // false hides Cancel, so getOption never returns 2 here.
        super(parent, message, title, false);
    }
}
