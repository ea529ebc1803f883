/*
 * A modal dialog for editing a date-to-number series as plain text. The caller builds it with an
 * optional map, whose entries are written as "date;value" lines sorted by date. The caller then
 * calls showMe, which blocks until the dialog is disposed, and afterwards reads isOk and
 * getRealProduction. Accept parses the text back through the same reader whose date format
 * produced it. Close discards any result.
 */
package cl.cgs.rae.ui;

import cl.cgs.rae.model.produccion.RaeRealProductionReader;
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
import java.util.logging.Level;
import java.util.logging.Logger;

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

public class RaeProductionDialogEdit extends JDialog {

    private JTextArea textarea;
    private RaeRealProductionReader reader;
    /**
     * Set to true only after the text parses successfully in okAction; it is reset to false by
     * closeAction.
     */
    private boolean ok = false;
    /**
     * Stays null until Accept parses the text, and is set back to null by Close.
     */
    private Map<Date, Double> productionMap;
    String title;

    public RaeProductionDialogEdit(Window window, Map<Date, Double> inputMap, boolean isReal) {
        super(window, Keys.get("Editar"), Dialog.ModalityType.APPLICATION_MODAL);

        Container content = getContentPane();
        content.setLayout(new BorderLayout());

        // isReal only chooses the border title; the text is loaded and parsed the same way in both
        // cases.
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
                add(new JButton(new SimpleAction("?") {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        JPanel panel = new JPanel();
                        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
                        panel.add(new JLabel(Keys.get2("Ejemplo Formato de entrada")+": "));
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

        // The reader is created before the text is filled because its date format renders the
        // dates, so the lines match what getRealProductionFromText later parses.
        reader = new RaeRealProductionReader(this);

        // cargamos la producción en el JTextArea 
        if (inputMap != null) {

            StringBuilder sb = new StringBuilder();

            // The keys are copied and sorted so the lines appear in chronological order whatever
            // the map's iteration order is. For example, keys 03-01 and 01-01 produce the 01-01
            // line first.
            List<Date> dates = new ArrayList<>(inputMap.keySet());
            Collections.sort(dates);

            for (Date date : dates) {
                Double production = inputMap.get(date);
                sb.append(reader.getDateFormat().format(date));
                sb.append(";");
                // Each value is written with two decimals, matching the help example such as
                // 100.11.
                sb.append(RmesNumberFormat.format(2, production));
                sb.append("\n");
            }
            textarea.setText(sb.toString());
        }


    }

    /**
     * Because the dialog is APPLICATION_MODAL, setVisible blocks until okAction or closeAction
     * disposes it, so the results are ready when this method returns.
     */
    public void showMe() {
        setSize(400, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public Map<Date, Double> getRealProduction() {
        return productionMap;
    }

    private void okAction() {
        try {
            // On a ParseException the dialog stays open and ok is not set, so the user can correct
            // the text; the error is only logged.
            productionMap = reader.getRealProductionFromText(textarea.getText());
            ok = true;
            dispose();

        } catch (ParseException ex) {
            Logger.getLogger(RaeProductionDialogEdit.class.getName()).log(Level.SEVERE, null, ex);

        }

    }

    private void closeAction() {
        productionMap = null;
        ok = false;
        dispose();
    }
}
