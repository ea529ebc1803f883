/*
 * Builds the first page of a multi-page wizard. The page edits the general data (title,
 * identifier, priority, open and close dates) and offers one checkbox per other page to choose
 * which sections go into the report. The constructor fills the widgets from the shared
 * AcrWizardContext. saveData writes them back to the same context. Each checkbox writes its state
 * straight into the page it stands for and asks the context's main panel to refresh its buttons.
 * Widgets must be built before the context-driven setup runs, so the constructor's call order
 * matters.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPriorityEnum;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 *
 * Panel inicial del Asistente de creación de ACR. Permite escoger qué
 * secciones se incorporarán al ACR y editar los datos generales.
 *
 */
public class AcrWizardPanelPage0 extends javax.swing.JPanel implements AcrWizardPanelPageInterface {

    /**
     * Created by a field initializer, which runs before the constructor body, so both choosers
     * exist when initDateChoosers adds them to the form.
     */
    private final JDateChooser dateCloseChooser = new JDateChooser();
    private final JDateChooser dateOpenChooser = new JDateChooser();
    private final AcrWizardContext contextWizard;
    /**
     * Whether this page is included. It starts true, and no checkbox can change it, because
     * updatePageSelector leaves page 0 out of the selector.
     */
    private transient boolean showPanel = true;
    public static final int PANEL_NUMBER = 0;
    private final AcrWizardPriorityEnum[] priorityOptions = {AcrWizardPriorityEnum.HIGH, AcrWizardPriorityEnum.MEDIUM, AcrWizardPriorityEnum.LOW};
    /**
     * The page collection last read from the context by updatePageSelector; it is replaced on
     * every rebuild.
     */
    private Collection<AcrWizardPanelPageInterface> pages;

    /**
     * Crea el panel inicial del asistente.
     *
     * @param contextWizard contexto del asistente.
     */
    public AcrWizardPanelPage0(AcrWizardContext contextWizard) {
        // initComponents must come first: i18n, initDateChoosers and everything after it work on
        // widgets it creates.
        this.initComponents();
        this.i18n();
        // Runs after initComponents has put three fields into jPanel4, so the two choosers land in
        // its fourth and fifth grid rows, next to the open and close date labels in jPanel3.
        this.initDateChoosers();
        this.contextWizard = contextWizard;
        // The combo must be filled before initData, because initData may call setSelectedIndex(0),
        // which throws IllegalArgumentException on an empty JComboBox.
        this.initCombobox();
        // Needs contextWizard, so it must follow the assignment above.
        this.updatePageSelector();
        this.textTitle.setText(textTitle.getText() + " " + contextWizard.getFailureMode().getName());
        this.textTitle.addMouseListener(new ListenerMouseChangeCursorOnHover(this.textTitle, Cursor.HAND_CURSOR, true));
        this.textIdentif.addMouseListener(new ListenerMouseChangeCursorOnHover(this.textIdentif, Cursor.HAND_CURSOR, true));
        // Runs last, so the title and identifier it reads from the context replace the texts set
        // on the lines above.
        this.initData();
    }

    /**
     * Asigna los textos traducidos de las etiquetas.
     */
    private void i18n() {
        // Replaces the placeholder texts that initComponents set, so it must run after it.
        labelCloseDate.setText(Keys.get("Fecha_cierre") + ":");
        labelIdentifier.setText(Keys.get("Identificador") + ":");
        labelOpenDate.setText(Keys.get("Fecha_apertura"));
        labelPriority.setText(Keys.get("Prioridad"));
        labelTitle.setText(Keys.get("Introduccion"));
        labelTitleTemplate.setText(Keys.get("Bloques_a_incorporar_en_el_informe"));
    }

    /**
     * Inicializa los componentes de selección de fecha.
     */
    private void initDateChoosers() {
        //Apertura
        this.dateOpenChooser.setFont(new Font("Dialog", Font.PLAIN, 18));
        // The maximum width of 32000 lets the chooser stretch horizontally while its height stays
        // at 20; the same sizes are repeated for the close chooser below.
        this.dateOpenChooser.setMaximumSize(new Dimension(32000, 20));
        this.dateOpenChooser.setMinimumSize(new Dimension(100, 20));
        this.dateOpenChooser.setPreferredSize(new Dimension(200, 20));
        this.dateOpenChooser.setLocale(Configuration.getInstance().getLocale());
        this.jPanel4.add(this.dateOpenChooser);
        //Cierre
        dateCloseChooser.setFont(new Font("Dialog", Font.PLAIN, 18));
        dateCloseChooser.setMaximumSize(new Dimension(32000, 20));
        dateCloseChooser.setMinimumSize(new Dimension(100, 20));
        dateCloseChooser.setPreferredSize(new Dimension(200, 20));
        dateCloseChooser.setLocale(Configuration.getInstance().getLocale());
        this.jPanel4.add(dateCloseChooser);
    }

    /**
     * Carga los datos del ACR desde el contexto del asistente.
     */
    private void initData() {
        this.textTitle.setText(this.contextWizard.getPage0_title());
        this.textIdentif.setText(this.contextWizard.getPage0_identifier());
        // The priority is kept in the context as an enum constant name, matching what saveData
        // writes with name().
        String priority = this.contextWizard.getPage0_priority();
        if (priority != null && !priority.isEmpty()) {
            // valueOf throws IllegalArgumentException if the stored string is not exactly the name
            // of a constant.
            AcrWizardPriorityEnum priorityEnum = AcrWizardPriorityEnum.valueOf(priority);
            this.comboPriority.setSelectedItem(priorityEnum);
        } else {
            // A null or empty priority selects the first item, which is the first constant in
            // AcrWizardPriorityEnum.values() order, as filled by initCombobox.
            this.comboPriority.setSelectedIndex(0);
        }
        this.dateOpenChooser.setDate(contextWizard.getPage0_dateOpen());
        this.dateCloseChooser.setDate(contextWizard.getPage0_dateClose());

    }

    /**
     * Guarda datos del ACR en el contexto del asistente.
     */
    @Override
    public void saveData() {
        this.contextWizard.setPage0_title(this.textTitle.getText());
        this.contextWizard.setPage0_identifier(this.textIdentif.getText());
        // initData always leaves an item selected, and the combo holds only enum constants, so the
        // cast matches what initCombobox added.
        AcrWizardPriorityEnum priority = (AcrWizardPriorityEnum) this.comboPriority.getSelectedItem();
        this.contextWizard.setPage0_priority(priority.name());
        this.contextWizard.setPage0_dateOpen(this.dateOpenChooser.getDate());
        this.contextWizard.setPage0_dateClose(this.dateCloseChooser.getDate());

    }

    /**
     * Actualiza el panel para seleccionar las páginas a incorporar en el ACR.
     */
    public final void updatePageSelector() {
        // Clears the old entries first, so repeated calls rebuild the list instead of adding
        // duplicate checkboxes.
        this.panelPages.removeAll();
        this.pages = this.contextWizard.getMapPages().values();
        // Entries appear in the iteration order of the context's page map. panelPages uses
        // GridLayout(4, 2): with four rows fixed, six entries fill two columns, while nine need
        // ceil(9 / 4) = 3 columns.
        for (AcrWizardPanelPageInterface page : this.pages) {
            if (page.getPanelNumber() != PANEL_NUMBER && page.getPanelNumber() != AcrWizardPanelPage7.PANEL_NUMBER) { //El panel inicial y final siempre están activos.
                PageEntry entry = new PageEntry(page);
                this.panelPages.add(entry);
            }
        }
    }

    /**
     * Entrada en el panel de selección.
     *
     */
    private class PageEntry extends JPanel {

        /**
         * Its state mirrors the page's showPanel flag: it is read from the page on creation and
         * written back on each click.
         */
        private JCheckBox check;
        private AcrWizardPanelPageInterface page;

        /**
         * The entry uses a left-aligned FlowLayout, so the checkbox keeps its preferred size
         * inside its grid cell.
         */
        public PageEntry(AcrWizardPanelPageInterface pageToShow) {
            super(new FlowLayout(FlowLayout.LEFT));
            this.page = pageToShow;
            this.check = new JCheckBox(pageToShow.getTitulo());
            this.check.setFont(this.check.getFont().deriveFont(18f));
            this.check.setSelected(pageToShow.showPanel());
            this.setListener();
            this.add(check);
        }

        private void setListener() {
            this.check.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    // Writes the choice directly into the page object held in the context's map.
                    // No copy is kept here, so saveData does not need to handle it.
                    PageEntry.this.page.setShowPanel(PageEntry.this.check.isSelected());
                    // Passes this page's number (0) so the main panel can recompute which
                    // navigation buttons are enabled now that the set of shown pages has changed.
                    contextWizard.getMainPanel().setEnableButtons(AcrWizardPanelPage0.this.getPanelNumber());
                }
            }
            );
        }

        public JCheckBox getCheck() {
            return this.check;
        }

        public AcrWizardPanelPageInterface getPage() {
            return this.page;
        }

    }

    @Override
    public String getTitulo() {
        // Returns the live text field content, which may differ from what the context holds until
        // saveData is called.
        return this.textTitle.getText();
    }

    public String getIdentificador() {
        return this.textIdentif.getText();
    }

    public String getPriority() {
        // instanceof is already false for null, so an empty selection returns "".
        if (this.comboPriority.getSelectedItem() != null && this.comboPriority.getSelectedItem() instanceof AcrWizardPriorityEnum) {
            return this.comboPriority.getSelectedItem().toString();
        } else {
            return "";
        }
    }

    public Date getDateOpen() {
        return this.dateOpenChooser.getDate();
    }

    public String getDateOpenAsString() {
        // Formats the open chooser's current date with the application's shared date formatter;
        // getDateCloseAsString does the same for the close date.
        return DateFormatRmes.getInstance().formatOnlyDateFormatB(getDateOpen());
    }

    public String getDateCloseAsString() {
        return DateFormatRmes.getInstance().formatOnlyDateFormatB(getDateClose());
    }

    public Date getDateClose() {
        return this.dateCloseChooser.getDate();
    }

    /**
     * Parsea una cadena a una fecha específica.
     *
     * @param dateStr Fecha a parsear.
     * @return Fecha como objeto.
     */
    public Date parseDate(String dateStr) {
        Date datep = null;
        // Expects a four-digit year, a two-digit month and a two-digit day separated by hyphens. A
        // new formatter is built on each call, so no formatter state is shared between calls.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // DateFormat.parse(String) reads from the start of the text and may ignore trailing
            // characters after a valid date.
            datep = dt.parse(dateStr);
        } catch (ParseException ex) {
            // On a ParseException the error is logged at SEVERE level and the method returns null
            // instead of throwing.
            Logger.getLogger(AcrWizardPanelPage0.class.getName()).log(Level.SEVERE, null, ex);
        }
        return datep;
    }

    /**
     * Inicializa el combo box con las enumeraciones respectivas.
     */
    private void initCombobox() {
        // Adds every enum constant in declaration order, so index 0 is the default chosen by
        // initData.
        for (AcrWizardPriorityEnum priority : AcrWizardPriorityEnum.values()) {
            this.comboPriority.addItem(priority);
        }
    }

    /**
     * This method is called from within the constructor to initialize the
     * form. 
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        this.jPanel9 = new JPanel();
        this.jPanel7 = new JPanel();
        this.labelTitle = new JLabel();
        this.jPanel11 = new JPanel();
        this.jPanel1 = new JPanel();
        this.jPanel3 = new JPanel();
        this.labelTitleTemplate = new JLabel();
        this.labelIdentifier = new JLabel();
        this.labelPriority = new JLabel();
        this.labelOpenDate = new JLabel();
        this.labelCloseDate = new JLabel();
        this.jPanel4 = new JPanel();
        this.textTitle = new JTextField();
        this.textIdentif = new JTextField();
        this.comboPriority = new JComboBox<AcrWizardPriorityEnum>();
        this.jPanel2 = new JPanel();
        this.jPanel6 = new JPanel();
        this.jPanel10 = new JPanel();
        this.jPanel8 = new JPanel();
        this.jLabel7 = new JLabel();
        this.jPanel12 = new JPanel();
        this.panelPages = new JPanel();
        this.jPanel5 = new JPanel();

        // Layout tree: jPanel9 holds the title label at the top and jPanel11 in the centre;
        // jPanel11 stacks the general data box (jPanel1) above the sections box (jPanel2).
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        this.jPanel9.setLayout(new BorderLayout());

        this.labelTitle.setFont(new Font("Lucida Grande", Font.BOLD, 36)); // NOI18N
        this.labelTitle.setText("TITULO");
        this.jPanel7.add(this.labelTitle);

        this.jPanel9.add(this.jPanel7, BorderLayout.NORTH);

        this.jPanel11.setLayout(new BoxLayout(this.jPanel11, BoxLayout.Y_AXIS));

        this.jPanel1.setBorder(BorderFactory.createTitledBorder(null, Keys.get("Datos_Generales"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 24))); // NOI18N
        this.jPanel1.setLayout(new BoxLayout(this.jPanel1, BoxLayout.LINE_AXIS));

        // Five rows of labels. jPanel4 below has the same five rows, so each field sits beside its
        // label.
        this.jPanel3.setLayout(new GridLayout(5, 1));

        this.labelTitleTemplate.setFont(new Font("Dialog", Font.PLAIN, 18)); // NOI18N
        this.labelTitleTemplate.setText("Título del template:");
        this.jPanel3.add(this.labelTitleTemplate);

        this.labelIdentifier.setFont(new Font("Dialog", Font.PLAIN, 18)); // NOI18N
        this.labelIdentifier.setText("Identificador:");
        this.jPanel3.add(this.labelIdentifier);

        this.labelPriority.setFont(new Font("Dialog", Font.PLAIN, 18)); // NOI18N
        this.labelPriority.setText("Prioridad:");
        this.jPanel3.add(this.labelPriority);

        this.labelOpenDate.setFont(new Font("Dialog", Font.PLAIN, 18)); // NOI18N
        this.labelOpenDate.setText("Fecha apertura:");
        this.jPanel3.add(this.labelOpenDate);

        this.labelCloseDate.setFont(new Font("Dialog", Font.PLAIN, 18)); // NOI18N
        this.labelCloseDate.setText("Fecha cierre:");
        this.jPanel3.add(this.labelCloseDate);

        this.jPanel1.add(this.jPanel3);

        // Only three of the five rows are filled here; initDateChoosers adds the two date choosers
        // afterwards.
        this.jPanel4.setLayout(new GridLayout(5, 1));

        this.textTitle.setFont(new Font("Dialog", Font.PLAIN, 18)); // NOI18N
        this.textTitle.setText("Análisis RCA del Modo");
        this.jPanel4.add(this.textTitle);

        this.textIdentif.setFont(new Font("Dialog", Font.PLAIN, 18)); // NOI18N
        this.textIdentif.setText(Keys.get("Click_aqui_para_añadir_texto"));
        this.jPanel4.add(this.textIdentif);

        this.comboPriority.setFont(new Font("Dialog", Font.PLAIN, 18)); // NOI18N
        this.jPanel4.add(this.comboPriority);

        this.jPanel1.add(this.jPanel4);

        this.jPanel11.add(this.jPanel1);

        this.jPanel2.setBorder(BorderFactory.createTitledBorder(null, Keys.get("Secciones"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 24))); // NOI18N
        this.jPanel2.setLayout(new BorderLayout());

        this.jPanel6.setLayout(new BorderLayout());

        this.jPanel10.setLayout(new BoxLayout(this.jPanel10, BoxLayout.Y_AXIS));

        this.jLabel7.setFont(new Font("Dialog", Font.PLAIN, 18)); // NOI18N
        this.jLabel7.setText("Bloques a incorporar en el informe");
        this.jPanel8.add(this.jLabel7);

        this.jPanel10.add(this.jPanel8);

        this.jPanel6.add(this.jPanel10, BorderLayout.PAGE_START);

        // Container for the PageEntry rows built by updatePageSelector: four rows, two columns and
        // a 20-pixel horizontal gap.
        this.panelPages.setLayout(new GridLayout(4, 2, 20, 0));
        this.jPanel12.add(this.panelPages);

        this.jPanel6.add(this.jPanel12, BorderLayout.CENTER);

        this.jPanel2.add(this.jPanel6, BorderLayout.NORTH);

        // An empty filler panel. Its preferred size of 735 by 197 can grow up to Short.MAX_VALUE,
        // which takes up the space under the section checkboxes.
        GroupLayout jPanel5Layout = new GroupLayout(this.jPanel5);
        this.jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 735, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 197, Short.MAX_VALUE)
        );

        this.jPanel2.add(this.jPanel5, BorderLayout.CENTER);

        this.jPanel11.add(this.jPanel2);

        this.jPanel9.add(this.jPanel11, BorderLayout.CENTER);

        add(this.jPanel9);
    }// </editor-fold>//GEN-END:initComponents

    @Override
    public boolean showPanel() {
        // Read by PageEntry and by the wizard to decide whether this page is shown.
        return this.showPanel;
    }

    @Override
    public void setShowPanel(boolean show) {
        this.showPanel = show;
    }

    @Override
    public int getPanelNumber() {
        return PANEL_NUMBER;
    }

    @Override
    public String getPanelNumberAsString() {
        // Always "0" for this page.
        return Integer.toString(this.getPanelNumber());
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox comboPriority;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JLabel labelCloseDate;
    private JLabel labelIdentifier;
    private JLabel labelOpenDate;
    private JLabel labelPriority;
    private JLabel labelTitle;
    private JLabel labelTitleTemplate;
    private JPanel panelPages;
    private JTextField textIdentif;
    private JTextField textTitle;
    // End of variables declaration//GEN-END:variables

}
