/*
 * Shows, in a modal dialog, which stored results exist for each subsystem the context's database
 * lists as selected, along with the interval being processed. The constructor first builds the
 * Swing components, then replaces placeholder texts with translated ones, then reads the database
 * to fill the status table and the interval label; each step needs the components created by the
 * step before. The Continue button is driven by a HRContinueAction built from this dialog, the
 * panel and the context, while Close only disposes the dialog. Callers open it with showMe.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class HRProcessContinueDialog extends JDialog{
    private Window window;
    private HRContext context;
    private HRPanel panel;
    /**
     * The owner window is used for modality; panel and context are handed on to the continue
     * action in initValues.
     */
    public HRProcessContinueDialog(Window window, HRContext context, HRPanel panel){
        super(window,"Continuar", Dialog.ModalityType.APPLICATION_MODAL);
        this.window=window;
        this.context=context;
        this.panel=panel;
        initComponents();
        initI18NResources();
        initValues();
    }
    
    /**
     * Runs after initComponents, so the translated texts overwrite the placeholder texts set
     * there.
     */
    private void initI18NResources() {
        labelInterval.setText(Keys.get2("Intervalo"));
        buttonClose.setText(Keys.Cerrar);
    }
    
    private void initValues() {
        // setAction also configures the button's properties from the action.
        buttonContinue.setAction(new HRContinueAction(this, panel, context));
        //obtain data
        HRContextDb db=context.getDb();
        TreeSet<String> selectedSubsystems = db.loadSelectedSubsystems();
        List<String> ssList=new ArrayList<String>(selectedSubsystems);
        // The header order must match the order in which cells are filled below. It is the name,
        // three fixed status columns, then one column per TBF key and one per TTR key, both in
        // enum order. With 3 TBF and 2 TTR keys the table has 9 columns.
        List<String> list=new ArrayList<String>();
        list.add("Subsistema");
        list.add("Det.");
        list.add("TBFs");
        list.add("TTRs");
        for(HREstimatorKeyTbf value:HREstimatorKeyTbf.values())
            list.add(value.getShortName());
        for(HREstimatorKeyTtr value:HREstimatorKeyTtr.values())
            list.add(value.getShortName());
        // The model is created with one column; setColumnIdentifiers then resizes it to one column
        // per header, which the col++ writes below rely on.
        DefaultTableModel model=new DefaultTableModel(ssList.size(),1);
        model.setColumnIdentifiers(list.toArray());
        int n=ssList.size();
        // Rows follow the iteration order of the selected-subsystem set; an empty set gives a
        // table with headers and no rows.
        for(int row=0;row<n;row++){
            int col=0;
            String nick=ssList.get(row);
            model.setValueAt(nick,row,col++);
            // A cell shows OK when containsSuffix reports data for that suffix, otherwise a single
            // space. The three fixed columns pass 0 as the last argument and the estimator columns
            // pass 1.
            model.setValueAt(db.containsSuffix(nick,"hrtuples",0)?"OK":" ",row,col++);
            model.setValueAt(db.containsSuffix(nick,"tbfs",0)?"OK":" ",row,col++);
            model.setValueAt(db.containsSuffix(nick,"ttrs",0)?"OK":" ",row,col++);
            for(HREstimatorKeyTbf value:HREstimatorKeyTbf.values())
                model.setValueAt(db.containsSuffix(nick,value.getSuffix(),1)?"OK":" ",row,col++);
            for(HREstimatorKeyTtr value:HREstimatorKeyTtr.values())
                model.setValueAt(db.containsSuffix(nick,value.getSuffix(),1)?"OK":" ",row,col++);
        }
        table.setModel(model);
        TableUtilities.widths(table,new int[]{150,60});
        panelCenter.setBorder(new TitledBorder(new EmptyBorder(10,0,0,0),Keys.get("Registros")));
        //data
        IInterval intv=db.loadIntervalOnProcess();
        String strFrom=DateFormatRmes.getInstance().format(intv.getFromAsDate());
        String strTo=DateFormatRmes.getInstance().format(intv.getToAsDate());
        labelIntervalValue.setText(strFrom+" - "+strTo);
    }
    
    /**
     * Sizes the dialog to 800x600 and centres it on screen; because the dialog is application
     * modal, setVisible blocks the caller until it is disposed.
     */
    public void showMe(){
        setSize(800,600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        panelNorth = new JPanel();
        labelInterval = new JLabel();
        jLabel1 = new JLabel();
        labelIntervalValue = new JLabel();
        panelCenter = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        buttonContinue = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelNorth.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelInterval.setText("<Intervalo>");
        panelNorth.add(labelInterval);

        jLabel1.setText(":");
        panelNorth.add(jLabel1);

        labelIntervalValue.setText("<interval>");
        panelNorth.add(labelIntervalValue);

        getContentPane().add(panelNorth, BorderLayout.PAGE_START);

        panelCenter.setLayout(new BorderLayout());

        table.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(table);

        panelCenter.add(jScrollPane1, BorderLayout.CENTER);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonContinue.setText("<Continuar>");
        buttonContinue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonContinueActionPerformed(evt);
            }
        });
        panelButtons.add(buttonContinue);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void buttonContinueActionPerformed(ActionEvent evt) {
    }
    // Variables declaration - do not modify
    private JButton buttonClose;
    private JButton buttonContinue;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JLabel labelInterval;
    private JLabel labelIntervalValue;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelNorth;
    private JTable table;

   

}
