/*
 * A modal dialog that lists the data points of one histogram bin. It shows a two-column table of
 * subsystem name and formatted value, with a close button. The constructor builds the widgets,
 * then sets translated texts, then replaces the table's placeholder model with one that reads the
 * bin's values. Closing the dialog by the button or by the window frame disposes it.
 */
package cl.cgs.kpicluster.uicore.report.histo;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class HistogramClassInfoDialog extends JDialog {

    /**
     * The table model reads this bin's value list on every call and does not copy it, so the rows
     * follow the list's current contents.
     */
    private HistogramClass hc;

    public HistogramClassInfoDialog(Window window, HistogramClass hc) {
        // APPLICATION_MODAL makes setVisible(true) in showMe block the caller until the dialog is
        // closed, and input to the application's other windows is blocked meanwhile.
        super(window, "", Dialog.ModalityType.APPLICATION_MODAL);
        this.hc = hc;
        // This must run before the next two calls, because it creates buttonClose and table, which
        // they use.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {

        // This replaces the four-column placeholder model from initComponents. Each getter reads
        // hc again on every call.
        table.setModel(new AbstractTableModel() {

            private String[] colNames = {Keys.Subsistema, Keys.Valor};

            @Override
            public int getRowCount() {
                return hc.getValues().size();
            }

            @Override
            public int getColumnCount() {
                return colNames.length;
            }

            @Override
            public String getColumnName(int col) {
                return colNames[col];
            }

            @Override
            public Class<?> getColumnClass(int col) {
                // Both columns are declared String because the value is handed over already
                // formatted as text.
                return col == 0 ? String.class : String.class;
            }

            @Override
            public Object getValueAt(int rowIndex, int col) {
                HistogramValue hv = hc.getValues().get(rowIndex);
                // Column 0 gives the subsystem name. Any other column gives the value formatted
                // with the user's decimal count.
                return col == 0 ? hv.getSs().getName() : RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), hv.getValue());
            }
        });
        // The two-entry array has one entry per model column.
        TableUtilities.configure(table, new int[]{160, 100});
    }

    public void showMe() {
        // This fixed size replaces the size computed by pack(). Passing null to
        // setLocationRelativeTo centers the dialog on the screen.
        setSize(400, 300);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        panelCenter = new JPanel();
        scrollTable = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        // With DISPOSE_ON_CLOSE, closing from the window frame releases the dialog just as the
        // Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        // This is a placeholder model that initValues replaces.
        table.setModel(new DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollTable.setViewportView(table);

        panelCenter.add(scrollTable);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // This placeholder text is overwritten by initI18NResources.
        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>                        

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Disposing the dialog ends the modal wait started in showMe.
        dispose();
    }
    // Variables declaration

    private JButton buttonClose;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JScrollPane scrollTable;
    private JTable table;
    // End of variables declaration                   

}
