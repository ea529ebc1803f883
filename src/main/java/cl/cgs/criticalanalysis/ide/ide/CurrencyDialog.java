/*
 * A dialog that edits the text of a label the caller passes in, changing it in place. The text
 * field starts with the label's current text. The OK handler writes the trimmed field back before
 * disposing, so the caller reads the result from its own label after the dialog closes. Cancel,
 * the window's close box and OK with a blank field all dispose without touching the label.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the currency symbol shown by a label, for example "$" or "US$". Accepting writes the
 * symbol into the label; cancelling or an empty symbol leaves it as it was.
 */
public class CurrencyDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    public CurrencyDialog(Window parent, boolean modal, final JLabel currencyLabel) {
        // When modal is true the dialog uses application modality, which blocks every other window
        // of the application; otherwise it is modeless.
        super(parent, Keys.get("Moneda"), modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        final JTextField textCurrency = new JTextField(currencyLabel.getText(), 8);
        JPanel panelCenter = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelCenter.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panelCenter.add(new JLabel(Keys.get("Moneda") + ":"));
        panelCenter.add(textCurrency);

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonOk.addActionListener(e -> {
            // Trimming makes "  " count as empty and stores " US$ " as "US$".
            String symbol = textCurrency.getText().trim();
            if (!symbol.isEmpty()) {
                currencyLabel.setText(symbol);
            }
            dispose();
        });
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panelCenter, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        // Enter in the text field fires OK, so it passes through the same empty check.
        getRootPane().setDefaultButton(buttonOk);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }
}
