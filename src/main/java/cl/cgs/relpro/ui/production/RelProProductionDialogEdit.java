/*
 * Lets the user edit a date-to-value production map as plain text in a modal dialog, with one
 * "date;value" line per entry. The constructor writes the given map into the text area using the
 * date format of its RelProRealProductionReader. Aceptar parses the text back with that same
 * reader, so both directions share one format. Callers call showMe, which blocks until the dialog
 * closes, then check isOk before reading getRealProduction.
 */
package cl.cgs.relpro.ui.production;

import cl.cgs.relpro.model.produccion.RelProRealProductionReader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class RelProProductionDialogEdit extends JDialog {
    
    private JTextArea textarea;
    private RelProRealProductionReader reader;
    /**
     * Set to true only when a parse succeeds. It stays false after Cerrar, a failed parse, or
     * closing through the window frame.
     */
    private boolean ok = false;
    /**
     * Null until Aceptar parses the text, and cleared again by Cerrar.
     */
    private Map<java.util.Date, Double> productionMap;
    String title;
    
    /**
     * isReal only chooses the border title: Keys.Produccion for real production, Keys.Metas
     * otherwise. A null inputMap leaves the text area empty.
     */
    public RelProProductionDialogEdit(Window parent, Map<java.util.Date, Double> inputMap, boolean isReal) {
        super(parent, Keys.get("Editar"), Dialog.ModalityType.APPLICATION_MODAL);
        Container content = this.getContentPane();
        content.setLayout(new BorderLayout());
        if (isReal) {
            title = Keys.Produccion;
        } else {
            title = Keys.Metas;
        }
        textarea = new JTextArea();
        JScrollPane scroll = new JScrollPane(textarea);
        scroll.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), title));
        content.add(scroll, BorderLayout.CENTER);
        content.add(new JPanel() {
            {
                setLayout(new FlowLayout(FlowLayout.RIGHT));
                // Shows a fixed example of the expected line format and leaves the text untouched.
                add(new JButton(new SimpleAction("?") {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        JPanel panel = new JPanel();
                        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
                        panel.add(new JLabel(Keys.get2("Ejemplo Formato de entrada") + ": "));
                        panel.add(new JLabel(" "));
                        panel.add(new JLabel("  01-01-2000;100.11"));
                        panel.add(new JLabel("  02-01-2000;200.22"));
                        panel.add(new JLabel("  03-01-2000;300.33"));
                        panel.add(new JLabel("  ..."));
                        JOptionPane.showMessageDialog(null, panel, Keys.get("Ayuda"), JOptionPane.PLAIN_MESSAGE);
                    }
                }));
                add(new JButton(new SimpleAction(Keys.Aceptar) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        okAction();
                    }
                }));
                add(new JButton(new SimpleAction(Keys.Cerrar) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        closeAction();
                    }
                }));
            }
        }, BorderLayout.SOUTH);
        // Also needed before the text is built, because its date format writes each date.
        reader = new RelProRealProductionReader(this);
        if (inputMap != null) {
            StringBuilder sb = new StringBuilder();
            List<java.util.Date> dates = new ArrayList<>(inputMap.keySet());
            // Sorting the keys puts the lines in chronological order whatever order the map
            // iterates in.
            Collections.sort(dates);
            for (java.util.Date date : dates) {
                Double production = inputMap.get(date);
                sb.append(reader.getDateFormat().format(date));
                sb.append(";");
                // Each value is written with two decimals through RmesNumberFormat, after a
                // semicolon, matching the format shown by the help button.
                sb.append(RmesNumberFormat.format(2, production.doubleValue()));
                sb.append("\n");
            }
            textarea.setText(sb.toString());
        }
    }

    public void showMe() {
        setSize(400, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public Map<java.util.Date, Double> getRealProduction() {
        return productionMap;
    }

    /**
     * On a ParseException the trace is printed and the dialog stays open without setting ok, so
     * the user can correct the text. A successful parse sets ok even when the reader returns null,
     * and the caller treats that null map as unreadable text.
     */
    private void okAction() {
        try {
            productionMap = reader.getRealProductionFromText(textarea.getText());
            ok = true;
            dispose();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Discards any earlier parse result, so the caller finds no map.
     */
    private void closeAction() {
        productionMap = null;
        ok = false;
        dispose();
    }
  
}
