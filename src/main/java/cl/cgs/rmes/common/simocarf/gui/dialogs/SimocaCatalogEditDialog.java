/*
 * A modal dialog that shows the rows of a SimocaTableModelISO as plain text, one line per row,
 * joining the values of columns 1 onward with ";", and writes the edited text back into the model
 * on accept. Accepting first checks every line with DefaultSimocaReaderCsvRf.checkLine and stops
 * at the first rejected line. If all lines pass, it parses the text by position into the model,
 * sets ok and disposes the dialog. Callers open the dialog with showMe and then read isOk.
 */
package cl.cgs.rmes.common.simocarf.gui.dialogs;

import cl.cgs.rmes.common.simocarf.gui.tablemodels.SimocaTableModelISO;
import cl.cgs.rmes.common.simocarf.manager.reader.DefaultSimocaReaderCsvRf;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class SimocaCatalogEditDialog extends JDialog {

    private JTextArea textarea;
    /**
     * Column 0 is never shown in the text and never written back; only columns 1 onward
     * round-trip.
     */
    SimocaTableModelISO model;
    /**
     * Becomes true only after validation passes and the data is written; Cancel resets it to
     * false.
     */
    private boolean ok = false;
    /**
     * Maps a zero-based text line index to that line's fields split on ";", and is rebuilt on
     * every parse.
     */
    private Map<Integer, String[]> dataMap;

    public SimocaCatalogEditDialog(Window window, SimocaTableModelISO model, String title) {
        // Application-modal, so setVisible(true) in showMe blocks until okAction or closeAction
        // disposes the dialog.
        super(window, Keys.Editar, Dialog.ModalityType.APPLICATION_MODAL);

        this.model = model;

        Container content = getContentPane();
        content.setLayout(new BorderLayout());

        textarea = new JTextArea();
        JScrollPane scroll = new JScrollPane(textarea);
        scroll.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), title));

        content.add(scroll, BorderLayout.CENTER);

        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        JPanel panel = new JPanel() {
            {
                setLayout(new FlowLayout(FlowLayout.RIGHT));

                // Shows a sample of the expected "code; text" line format in a plain message box.
                add(new JButton(new SimpleAction("?") {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        JPanel panel = new JPanel();
                        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

                        panel.add(new JLabel("Ejemplo Formato de entrada: "));
                        panel.add(new JLabel(" "));
                        panel.add(new JLabel("  MF001; Modo de falla 1"));
                        panel.add(new JLabel("  02; Causa2"));
                        panel.add(new JLabel("  S3;Síntoma 3"));
                         panel.add(new JLabel("  ..."));
                       
                       
                        JOptionPane.showMessageDialog(null, panel,Keys.get("Ayuda"), JOptionPane.PLAIN_MESSAGE);
                    }
                }));

                add(new JButton(new SimpleAction(Keys.Aceptar) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        okAction();
                    }
                }));
                add(new JButton(new SimpleAction(Keys.Cancelar) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        closeAction();
                    }
                }));
            }
        };

        content.add(panel, BorderLayout.SOUTH);

        // With a null model the text area simply starts empty.
        if (this.model != null) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < model.getRowCount(); i++) {
                // Example: with three columns and a row holding "MF001" and "Modo 1" in columns 1
                // and 2, the text gets "MF001;Modo 1" followed by a newline. Each cell is cast to
                // String.
                String[] fields = new String[model.getColumnCount() - 1];
                for (int j = 1; j < this.model.getColumnCount(); j++) {
                    String field = (String) this.model.getValueAt(i, j);
                    sb.append(field);
                    sb.append(model.getColumnCount() - 1 == j ? "\n" : ";");

                    fields[j - 1] = field;
                }

            }

            // Drops the final newline; Math.max keeps a model with no rows from producing a
            // negative length.
            sb.setLength(Math.max(sb.length() - 1, 0));
            this.textarea.setText(sb.toString());
        }

    }

    public void showMe() {
        this.setSize(400, 600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    public boolean isOk() {
        return this.ok;
    }

    /**
     * Splits the text on newlines and each line on ";". String.split discards trailing empty
     * fields, so "MF001;" yields a single field. An empty line raises a ParseException, which is
     * caught and logged, leaving only the lines before it in dataMap.
     */
    private void getEditedDataFromText() {
        dataMap = new HashMap<>();
        String[] lines = this.textarea.getText().split("\n");
        int i = 0;

        try {
            for (String line : lines) {
                if (line == null || line.isEmpty()) {
                    throw new ParseException(Keys.Error_de_parseo, 0);
                }

                String[] split = line.split(";");
                dataMap.put(i, split);

                i++;
            }
        } catch (ParseException ex) {
            Logger.getLogger(SimocaCatalogEditDialog.class.getName()).log(Level.SEVERE, null, ex);

        }
    }

    private void setDataFromText() {
        getEditedDataFromText();

        String[] fields;
        for (int i = 0; i < this.model.getRowCount(); i++) {
            fields = dataMap.get(i);

            int index = 0;
            for (int j = 1; j < this.model.getColumnCount(); j++) {
                this.model.setValueAt(fields[index], i, j);
                index++;

            }
        }
        this.model.fireTableDataChanged();
    }

    private void okAction() {

        boolean CONTINUE = true;
        String[] lines = this.textarea.getText().split("\n");
        int lineNumber = 0;

        // Stops at the first rejected line; lineNumber + 1 gives the 1-based line shown in the
        // error message.
        for (String line : lines) {
            if (!DefaultSimocaReaderCsvRf.checkLine(line)) {
                CONTINUE = false;
                JOptionPane.showMessageDialog(this.getOwner(), "Solo se permiten letras, digitos y lo siguientes caracteres en el archivo CSV: '-', '_', '=', ':', '(', y ')'. Caracteres no permitidos en archivo CVS, linea: " + (lineNumber + 1), Keys.Error, JOptionPane.ERROR_MESSAGE);
                break;
            }
            lineNumber++;
        }

        // The model is written only when every line passed, so a rejected edit leaves the model
        // untouched and the dialog open.
        if (CONTINUE) {
            setDataFromText();
            this.ok = true;
            dispose();
        }
    }

    /**
     * Disposes without touching the model, so edits in the text area are discarded.
     */
    private void closeAction() {
        this.ok = false;
        dispose();
    }

}
