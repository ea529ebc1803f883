/*
 * A table cell editor made of a text field and a "..." button, which edits a value through the
 * formatter. getTableCellEditorComponent loads the cell's value as formatted text. stopCellEditing
 * parses that text and stores the result in value, which getCellEditorValue hands back. Enter in
 * the field and the closing of the button's dialog both end in stopCellEditing. The inline field
 * is shared with the dialog, which starts from its text and writes back into it on accept, so
 * whatever the dialog leaves there is what gets parsed.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Table editor with an inline text field and a "..." button that opens a modal dialog for the same
 * value. The text is parsed by the formatter; text that does not parse keeps the editor open with a
 * red border. With {@code doubleValue} the value given back is a Double.
 */
public class POSTextFieldCellEditor extends AbstractCellEditor implements TableCellEditor {
    private final IDataCellFormatter formatter;
    private final String property;
    private final boolean doubleValue;
    private final JPanel component;
    private final JTextField text;
    /**
     * Set from the cell when editing starts and replaced only by a successful parse, so a failed
     * parse keeps the previous value.
     */
    private Object value;

    public POSTextFieldCellEditor(IDataCellFormatter formatter, String property, boolean doubleValue) {
        this.formatter = formatter;
        this.property = property;
        this.doubleValue = doubleValue;
        text = new JTextField();
        // The height is pinned to 20 while the width can stretch inside the horizontal box layout.
        text.setMaximumSize(new Dimension(2000, 20));
        text.setMinimumSize(new Dimension(1, 20));
        text.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Enter commits the edit; if the text does not parse, editing simply stays open.
                stopCellEditing();
            }
        });
        component = new JPanel();
        component.setLayout(new BoxLayout(component, BoxLayout.X_AXIS));
        component.add(text);
        JButton button = new JButton("...");
        Dimension dimension = new Dimension(20, 16);
        button.setMaximumSize(dimension);
        button.setMinimumSize(dimension);
        button.setPreferredSize(dimension);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The dialog is shown from a later event rather than inside the button's listener.
                // Being modal, showMe blocks until the dialog is disposed, and only then does
                // stopCellEditing run. It runs on Cerrar too, committing the inline text as it
                // stands.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        new POSTextEditDialog().showMe();
                        stopCellEditing();
                    }
                });
            }
        });
        component.add(button);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.value = value;
        // A null cell starts as empty text; any other value goes through the same formatter that
        // will later parse it back.
        text.setText(value == null ? "" : formatter.format(value));
        text.setHorizontalAlignment(formatter.getHorizontalAlignment());
        // Resetting the border to black on every new edit clears any red left by an earlier failed
        // parse.
        text.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        POSCellUtilities.setBg(component, Color.WHITE);
        return component;
    }

    @Override
    public boolean stopCellEditing() {
        try {
            Object parsed = formatter.parse(text.getText());
            // Only numbers are converted, for example an Integer 5 from the parser is stored as
            // 5.0; other parsed objects are stored as they are.
            if (doubleValue && parsed instanceof Number) {
                parsed = ((Number) parsed).doubleValue();
            }
            value = parsed;
        } catch (ParseException ex) {
            text.setBorder(BorderFactory.createLineBorder(Color.RED));
            // Returning false tells the JTable to keep the editor open, and value is left
            // untouched.
            return false;
        }
        // The superclass notifies the table that editing stopped, and the table then reads
        // getCellEditorValue, which already holds the new value.
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }

    private class POSTextEditDialog extends JDialog {

        POSTextEditDialog() {
            // Has no owner window and blocks the whole application while it is open.
            super(null, Keys.Editar, Dialog.ModalityType.APPLICATION_MODAL);
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            JPanel panelCenter = new JPanel();
            panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.X_AXIS));
            JLabel label = new JLabel(property);
            Dimension labelDimension = new Dimension(150, 14);
            label.setMaximumSize(labelDimension);
            label.setMinimumSize(labelDimension);
            label.setPreferredSize(labelDimension);
            panelCenter.add(label);
            // Starts from the inline field's current text, not from the stored value, so text
            // typed but not yet committed carries over.
            final JTextField textDialog = new JTextField(text.getText());
            textDialog.setPreferredSize(new Dimension(150, 20));
            panelCenter.add(textDialog);
            getContentPane().add(panelCenter, BorderLayout.CENTER);

            ActionListener accept = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Accept only copies the text into the inline field; parsing and storing
                    // happen afterwards in stopCellEditing.
                    text.setText(textDialog.getText());
                    dispose();
                }
            };
            // Enter in the dialog's field acts like the accept button.
            textDialog.addActionListener(accept);
            JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            JButton buttonOk = new JButton(Keys.Aceptar);
            buttonOk.addActionListener(accept);
            JButton buttonClose = new JButton(Keys.Cerrar);
            buttonClose.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Closing discards the dialog's text and leaves the inline field unchanged.
                    dispose();
                }
            });
            panelButtons.add(buttonOk);
            panelButtons.add(buttonClose);
            getContentPane().add(panelButtons, BorderLayout.SOUTH);
        }

        void showMe() {
            // The dialog is sized to its contents and centred on the screen before it is shown.
            pack();
            setLocationRelativeTo(null);
            setVisible(true);
        }
    }
}
