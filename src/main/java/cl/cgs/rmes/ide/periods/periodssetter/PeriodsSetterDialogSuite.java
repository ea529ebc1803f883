/*
 * A modal dialog that hosts a PeriodsSetterPanel, built from the periods manager and an optional
 * preselected group index. It forwards date limits, accept-button visibility, acceptance and group
 * selection to that panel. initComponents sets up the window before the panel is added to the
 * content pane. showMe blocks until the dialog closes, so callers read isOk and
 * getSelectedGroupIndex afterwards.
 */
package cl.cgs.rmes.ide.periods.periodssetter;

import cl.cgs.rmes.common.manager.PeriodsManager;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Window;
import java.util.Date;

import org.apache.log4j.Logger;

public class PeriodsSetterDialogSuite extends javax.swing.JDialog {

	private static transient Logger logger = Logger.getLogger(PeriodsSetterDialog.class);
	private static transient String lastFolder;
	private static final transient String csvExtension = "csv";
	private static final transient String csvDescription = Utilities.getString("Archivos_separados_por_comas");
	private PeriodsManager manager;
	private PeriodsSetterDialogTableModel model;
	
	private boolean ok = false;
	private WorkdayTime wt;

	private final PeriodsSetterPanel panel;
	
	/** Creates new form PeriodsSetterDialogSuite with no group selected.
	 * 
	 * @param parent
	 * @param manager
	 * @param wt
	 */
	public PeriodsSetterDialogSuite(Window parent, PeriodsManager manager, WorkdayTime wt) {
		this(parent, manager, -1,wt);
	}
	
	/** Creates new form PeriodsSetterDialogSuite
	 * 
	 * @param parent
	 * @param manager
	 * @param selectedGroupIndex
	 * @param wt
	 */
	public PeriodsSetterDialogSuite(Window parent, PeriodsManager manager, int selectedGroupIndex, WorkdayTime wt) {
		// Application modality makes setVisible(true) in showMe block until the dialog is hidden
		// or disposed.
		super(parent, Dialog.ModalityType.APPLICATION_MODAL);
		this.manager = manager;
		initComponents();
		initI18NResources();
		
		// The panel is created after initComponents, so the pack there sizes the window without
		// it.
		panel = new PeriodsSetterPanel(manager,selectedGroupIndex);
		this.add(panel);
	}

	private void initI18NResources() {
	}
	
	public void setDateLimits(Date from, Date to){
		// Limits apply only as a pair: if either date is null, neither limit changes.
		if(from!=null && to!=null){
			panel.setLimitFrom(from);
			panel.setLimitTo(to);
		}
	}

	public void showMe() {
		// The fixed 800x600 size replaces the packed size, and a null reference centers the dialog
		// on screen.
		setSize(800,600);
		setLocationRelativeTo(null);
		setVisible(true);		
	}
	
	public void showAcceptButton() {
		panel.getButtonOk().setVisible(true);
	}

	public boolean isOk() {
		return panel.isOk();
	}

	public int getSelectedGroupIndex() {
		return panel.getSelectedGroupIndex();
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Disposing on close also releases the modal block in showMe.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Utilities.getString("Administrador_de_periodos"));
        setMinimumSize(new java.awt.Dimension(450, 600));
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        pack();
    }// </editor-fold>//GEN-END:initComponents
}
