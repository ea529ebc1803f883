/*
 * A Swing wizard page that lets the user view and edit a table model, which it reuses from the
 * wizard context or builds from the selected subsystem. The constructor builds the form, then
 * restores or creates the model, styles the table, and registers two cards: a table-only view and
 * a help view where the table sits beside a help panel in a split pane. The help button flips
 * between the cards by moving the one table panel between hosts. An include checkbox mirrors the
 * showPanel flag, and saveData hands the model back to the wizard context.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage3;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorHandOverTable;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

public class AcrWizardPanelPage3 extends javax.swing.JPanel implements AcrWizardPanelPageInterface {

    /**
     * Wizard-wide state that supplies the table model, receives it in saveData and gives the
     * failure mode name shown under the title.
     */
    private final AcrWizardContext contextWizard;
    /**
     * Include flag reported through showPanel; it starts true, so the checkbox starts selected.
     */
    private transient boolean showPanel = true;
    /**
     * Model shown by the table; initTable sets it and saveData passes it to the wizard context.
     */
    private AcrWizModelPage3 model;
    public static final int PANEL_NUMBER = 3;
    /**
     * Help toggle state: false shows the table-only card, true shows the split help card.
     */
    boolean showHelp = false;
    private final AcrGuiContext context;

    /**
     * Creates new form AcrWizardPanelPage3
     *
     * @param contextWizard
     * @param context
     */
    public AcrWizardPanelPage3(AcrWizardContext contextWizard, AcrGuiContext context) {
        // Must run first, because every Swing field used below is created here; the two context
        // fields are then set before initTable and i18n read them.
        initComponents();
        this.contextWizard = contextWizard;
        this.context = context;
        initCheckInclude();
        labelTitle.setText(getTitulo());
        i18n();
        initTable();
        initCards();
        initHelp();

        setDividerLocation();
        // Adds a second motion listener next to the one initComponents registered, whose handler
        // is empty.
        table.addMouseMotionListener(new ListenerMouseChangeCursorHandOverTable(table, new int[]{1}, new int[]{0, 2, 3}));

    }

    /**
     * Se inicializan los paneles de ayuda
     */
    private void initHelp() {
        // The help panel goes on the split's right side once, so showCard only has to move the
        // table panel.
        AcrWizHelpPage3 help = new AcrWizHelpPage3();
        panelRight.add(help);
    }

    /**
     * Se salvan la informacion en el contextWizard.
     */
    @Override
    public void saveData() {
        // initTable reads the model back through getPage3_tableModel, so storing it lets the next
        // build of this page reuse it instead of creating a new one.
        contextWizard.setPage3_tableModel(model);
    }

    /**
     * Se carga la información de acuerdo al modo de falla que se tiene
     * seleccionada. Para eso se crea un AcrWizModelPage3 si este no existe. La
     * página 3 tiene su información asociada a un modo de falla por lo que no
     * es posible compartir información con otros modos de falla por lo que
     * tiene que crearse un por cada uno.
     */
    private void initTable() {
        model = contextWizard.getPage3_tableModel();
        if (model == null) {
            model = new AcrWizModelPage3(context.getCfmManager().selectedSubsystem, contextWizard);
        }
        // Replaces the 4x4 placeholder model installed by initComponents.
        table.setModel(model);
        // Heights are set per row for the rows present now; a row added later keeps the table's
        // default height.
        for (int i = 0; i < model.getRowCount(); i++) {
            table.setRowHeight(i, 20);
        }

        // para limitar la cantidad de caracteres ingresados. 
        JTextField txtCol1 = new JTextField();
        txtCol1.setDocument(new LimitedCharacterRow(60));
        // Only column 1 gets the limited editor; the other columns keep the table's default
        // editors.
        table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(txtCol1));
        table.getColumnModel().getColumn(0).setCellRenderer(new TableRendererBoldLeft());

        // Columns 0 and 1 are asked for 20% and 80% of the scroll pane's width at this moment.
        TableUtilities.setWidthAsPercentages(jScrollPane1.getWidth(), table, 0.2, .8);

    }

    /**
     * Se configura el CardLayout
     */
    private void initCards() {
        // initComponents registered these cards as "card2" and "card3"; clearing and re-adding
        // them under the names showCard passes to CardLayout makes those names resolve.
        panelCard.removeAll();
        panelCard.add(panelHelp, "CARD_HELP");
        panelCard.add(panelMain, "CARD_MAIN");
        showCard("CARD_MAIN");
    }

    /**
     * Cambia entre los Card
     *
     * @param name
     */
    public void showCard(final String name) {
        // panelTable can have only one parent, so the same table panel is moved between panelMain
        // and the split's left side; clearing both hosts first leaves it only in the one chosen
        // below. Any other name leaves both hosts empty and the visible card unchanged.
        panelMain.removeAll();
        panelLeft.removeAll();
        final CardLayout layout = (CardLayout) panelCard.getLayout();

        switch (name) {
            case "CARD_MAIN":
                panelMain.add(panelTable);
                layout.show(panelCard, "CARD_MAIN");
                break;
            case "CARD_HELP":
                panelLeft.add(panelTable);
                layout.show(panelCard, "CARD_HELP");
                break;
        }

    }

    public void showHelp() {
        // Flips on each call, so the first click opens the help card and the next returns to the
        // table.
        showHelp = !showHelp;
        if (showHelp) {
            showCard("CARD_HELP");
        } else {
            showCard("CARD_MAIN");
        }
    }

    private void setDividerLocation() {
        // Deferred until pending events have run, so the split pane has been laid out and has a
        // real width when halved.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Puts the divider at the middle, for example 400 for a split 800 pixels wide.
                split.setDividerLocation(split.getSize().width / 2);
            }
        });
    }

    /**
     * Se inicializan los textos centralizados.
     */
    private void i18n() {
        // Replaces the fixed "Incluir" text set in initComponents with the centralized key.
        this.checkInclude.setText(Keys.Incluir);

        // Non-opaque header with black background and white bold 11-point text.
        table.getTableHeader().setOpaque(false);
        table.getTableHeader().setBackground(Color.BLACK);
        table.getTableHeader().setForeground(Color.WHITE);
        table.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, 11));
        // Replaces the "nombre modo de falla" placeholder; it needs contextWizard set, so it
        // cannot run before the constructor assigns it.
        labelFm1.setText(this.contextWizard.getFailureMode().getName());
    }

    private void initCheckInclude() {
        // Brings the checkbox in line with the flag before the user sees it.
        checkInclude.setSelected(showPanel());
    }

    /**
     * Retorna el título internacionalizado.
     */
    @Override
    public final String getTitulo() {
        return Keys.get("Objetivo_(SMART)");
    }

    public CriticalFailureMode getFailureMode() {
        return contextWizard.getFailureMode();
    }

    public String getEquipFunction() {
        // Reads the cell at row 0, column 1, the column edited through the 60-character field; the
        // cast fails if that cell holds something other than a String.
        return (String) model.getValueAt(0, 1);
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Left-aligns every cell it renders and makes column 0 bold; initTable installs it only on
     * column 0.
     */
    class TableRendererBoldLeft extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (column == 0) {
                // The superclass call resets the font to the table's own font each time, so
                // deriving bold here does not build up across repeated renders.
                c.setFont(c.getFont().deriveFont(Font.BOLD));
                this.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
            } else {
                this.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
            }

            return c;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel11 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        labelTitle = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        labelFm1 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        checkInclude = new javax.swing.JCheckBox();
        panelCard = new javax.swing.JPanel();
        panelMain = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelHelp = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        panelRight = new javax.swing.JPanel();

        // The title, failure mode label and button row go NORTH; the card panel fills CENTER.
        setLayout(new java.awt.BorderLayout());

        jPanel11.setLayout(new javax.swing.BoxLayout(jPanel11, javax.swing.BoxLayout.Y_AXIS));

        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.Y_AXIS));

        labelTitle.setFont(new java.awt.Font("Lucida Grande", Font.BOLD, 36)); // NOI18N
        labelTitle.setText("TITULO");
        jPanel7.add(labelTitle);

        jPanel3.add(jPanel7);

        labelFm1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 24)); // NOI18N
        labelFm1.setText("nombre modo de falla");
        jPanel6.add(labelFm1);

        jPanel3.add(jPanel6);

        jPanel11.add(jPanel3);

        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jButton1.setText("?");
        jButton1.setToolTipText(Keys.get("Ayuda"));
        jButton1.setPreferredSize(new java.awt.Dimension(50, 29));
        // The "?" button only toggles the help card through showHelp.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton1);

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final")
        );
        // Clicking the checkbox feeds its new state into setShowPanel.
        checkInclude.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        jPanel5.add(checkInclude);

        jPanel11.add(jPanel5);

        add(jPanel11, java.awt.BorderLayout.NORTH);

        panelCard.setLayout(new java.awt.CardLayout());

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.LINE_AXIS));

        panelTable.setBorder(javax.swing.BorderFactory.createTitledBorder(null, Keys.get("Modo_de_falla_y_funcion_del_equipo")
    , javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", Font.BOLD, 24)));
        panelTable.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initTable replaces it with the wizard's model.
        table.setModel(new javax.swing.table.DefaultTableModel(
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
        table.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                tableMouseMoved(evt);
            }
        });
        jScrollPane1.setViewportView(table);

        panelTable.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        panelMain.add(panelTable);

        // These card names are dropped and replaced by initCards.
        panelCard.add(panelMain, "card2");

        panelHelp.setLayout(new javax.swing.BoxLayout(panelHelp, javax.swing.BoxLayout.LINE_AXIS));

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        // In the help view, showCard places the table panel in panelLeft, on the split's left
        // side.
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new javax.swing.BoxLayout(panelRight, javax.swing.BoxLayout.LINE_AXIS));
        split.setRightComponent(panelRight);

        panelHelp.add(split);

        panelCard.add(panelHelp, "card3");

        add(panelCard, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void checkIncludeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        // Copies the user's choice into showPanel; re-selecting the box inside setShowPanel
        // changes nothing here.
        setShowPanel(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        showHelp();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void tableMouseMoved(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tableMouseMoved
    }//GEN-LAST:event_tableMouseMoved

    @Override
    public boolean showPanel() {
        // Returns the include flag, which the checkbox and setShowPanel keep current.
        return showPanel;
    }

    @Override
    public void setShowPanel(boolean show) {
        // Setting the flag and the checkbox together keeps them in step when the state is changed
        // from outside this page.
        this.showPanel = show;
        this.checkInclude.setSelected(show);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox checkInclude;
    private javax.swing.JButton jButton1;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelFm1;
    private javax.swing.JLabel labelTitle;
    private javax.swing.JPanel panelCard;
    private javax.swing.JPanel panelHelp;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelTable;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

    @Override
    public int getPanelNumber() {
        // Always 3, taken from PANEL_NUMBER.
        return PANEL_NUMBER;
    }

    @Override
    public String getPanelNumberAsString() {
        // Gives the decimal text of the page number, "3".
        return Integer.toString(getPanelNumber());
    }

}
