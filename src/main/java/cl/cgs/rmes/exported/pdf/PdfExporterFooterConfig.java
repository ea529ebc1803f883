/*
 * Shows a modal dialog where the user enters a report author name and picks a date for a PDF
 * footer. The constructor builds the widgets, swaps placeholder captions for translated ones, adds
 * a calendar, and pre-fills both inputs from the static fields of PdfExporterInfoFooter. Pressing
 * OK or Enter copies the inputs into this dialog's fields and back into those static fields, sets
 * isOk and disposes the dialog. A caller calls showMe, which blocks because the dialog is
 * application-modal, and then reads isOk and the getters.
 */
package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import com.imagine.component.calendar.CalendarComponent;
import com.imagine.component.calendar.selection.CalendarSelectionModelMultipleIntervalSelection;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class PdfExporterFooterConfig extends JDialog {
    
    private String nameFooter;
    private Date dateFooter;
    private CalendarComponent calendarComponent;
    private final Locale userLocale;
    
    private boolean isOk = false;
    private JButton btnOk;
    private JButton buttonClose;
    private JPanel panelButtons;
    private JPanel panelCalendar;
    private JPanel panelCenter;
    private JPanel panelNombre;
    private JTextField txtName;
    
    /**
     * Crea la instancia de la clase (simple padre quien despliega este 
     * JDialog).
     * @param dialog Simple padre.
     */
    public PdfExporterFooterConfig(Window dialog) {
        // Application modality makes setVisible in showMe block until one of the handlers calls
        // dispose.
        super(dialog, Keys.get("Configuracion_footer"), Dialog.ModalityType.APPLICATION_MODAL);
        userLocale = Configuration.getInstance().getLocale();
        
        // The order matters: the later steps use the panels and the text field created here, and
        // loadSavedData needs the calendar that initValues creates.
        initComponents();
        initI18NResources();
        initValues();
        loadSavedData();
    }
    
    /**
     * Inicializa el nombre de cada componente que necesita traduccion del idioma.
     */
    private void initI18NResources(){
        // The icon is loaded as a classpath resource, so it must be packaged under /icons.
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonClose.setText(Keys.get("Cerrar"));
        btnOk.setText(Keys.get("Aceptar"));
        panelCalendar.setBorder(BorderFactory.createTitledBorder(Keys.get("Seleccione_la_fecha")));
        panelNombre.setBorder(BorderFactory.createTitledBorder(Keys.get("Autor_Reporte")));
    }
    
    /**
     * This is true only after OK or Enter. It stays false when the dialog is closed with the Close
     * button or the window frame.
     */
    public boolean isOk(){
        return isOk;
    }
    
    private void initComponents() {
        panelCenter = new JPanel();
        panelNombre = new JPanel();
        txtName = new JTextField();
        panelCalendar = new JPanel();
        panelButtons = new JPanel();
        btnOk = new JButton();
        buttonClose = new JButton();
        
        // Closing from the title bar only disposes the dialog, so isOk keeps its initial false.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new BorderLayout());

        // Placeholder captions in angle brackets are replaced by initI18NResources, which runs
        // right after this method.
        panelNombre.setBorder(BorderFactory.createTitledBorder("<Nombre>"));
        panelNombre.setLayout(new BoxLayout(panelNombre, BoxLayout.LINE_AXIS));

        txtName.setPreferredSize(new Dimension(100, 20));
        txtName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNameKeyPressed(evt);
            }
        });
        panelNombre.add(txtName);

        panelCenter.add(panelNombre, BorderLayout.PAGE_START);

        panelCalendar.setBorder(BorderFactory.createTitledBorder("<Seleccione_la_fecha>"));
        panelCenter.add(panelCalendar, BorderLayout.CENTER);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        // The maximum width is effectively unbounded and the height is capped at 30.
        panelButtons.setMaximumSize(new Dimension(32767, 30));
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        btnOk.setText("<OK>");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });
        panelButtons.add(btnOk);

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
        isOk = false; 
        dispose();
    }

    private void btnOkActionPerformed(ActionEvent evt) {
        // The values are stored both on this dialog, for the getters, and in
        // PdfExporterInfoFooter's static fields, so the next dialog instance pre-fills them
        // through loadSavedData.
        nameFooter = txtName.getText();
        dateFooter = calendarComponent.getDate();
        PdfExporterInfoFooter.nameFooter = nameFooter;
        PdfExporterInfoFooter.dateFooter = dateFooter;
        isOk = true;
        dispose();
    }

    private void txtNameKeyPressed(KeyEvent evt) {
        // Enter in the name field goes through the same path as clicking OK, including storing the
        // values and closing.
        if(evt.getKeyChar() == KeyEvent.VK_ENTER){
            btnOk.doClick();
        }
    }
    
    /**
     * Muestra el JDialog para que el usuario ingrese la informacion para
     * el footer.
     */
    public void showMe(){
        // The fixed 360x320 size overrides the size computed by pack, and a null reference centres
        // the dialog on the screen.
        setSize(360, 320);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public String getNameFooter(){
        return nameFooter;
    }

    public Date getDateFooter(){
        return dateFooter;
    }

    private void initValues() {
        calendarComponent = new CalendarComponent();
        // Weeks start on Monday, and day and month names follow the locale from Configuration.
        calendarComponent.setCalendarProperty(CalendarComponent.FIRST_DAY_OF_WEEK, Calendar.MONDAY);
        calendarComponent.setCalendarSelectionModel(new CalendarSelectionModelMultipleIntervalSelection());
        calendarComponent.setCalendarProperty(CalendarComponent.LOCALE, userLocale);
        panelCalendar.add(calendarComponent);
    }
    
    private void loadSavedData(){
        // When the stored name is empty the field is cleared. A null name is not equal to "", so
        // it falls through to the next branch.
        if("".equals(PdfExporterInfoFooter.nameFooter)){
            txtName.setText("");
        }
        
        if(!"".equals(PdfExporterInfoFooter.nameFooter)){
            txtName.setText(PdfExporterInfoFooter.nameFooter);
        }
        
        // The date is only applied when one is stored. It is wrapped in a one-element array
        // because the selection model takes an array of dates.
        if(PdfExporterInfoFooter.dateFooter != null){
            Date[] dates = new Date[1];
            dates[0] = PdfExporterInfoFooter.dateFooter;
            
            calendarComponent.getCalendarSelectionModel().setSelectedDates(dates);
        }
    }
}
