/*
 * Builds a modal Swing dialog laid out as a list-and-detail editor: a table with add, edit and
 * delete buttons on the left, and on the right a bold name header over two tabs, one of labelled
 * text fields and one empty panel for a behaviour model. The constructor builds the components,
 * then replaces placeholder texts with strings from POSKey, then clears the name label and binds
 * the close button to POSCloseDialogAction. Apart from closing, the dialog attaches no behaviour.
 * Outside code reaches the table, buttons, fields and model panel through the getters, wires them
 * up, and then calls showMe to size, center and display the dialog.
 */
package cl.cgs.pos.ide.model.library;

import cl.cgs.pos.ide.action.POSCloseDialogAction;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Every getter returns the live component rather than a copy, so callers that change text, models
 * or listeners change what the dialog shows.
 */
public class POSLibraryManagerDialog extends JDialog {

    private JButton buttonAdd;
    private JButton buttonClose;
    private JButton buttonDelete;
    private JButton buttonEdit;
    private JButton buttonSave;
    private JCheckBox checkSaveOnClose;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JScrollPane jScrollPane2;
    private JLabel labelArea;
    private JLabel labelCapacidad;
    private JLabel labelCuartil;
    private JLabel labelDescripcion;
    private JLabel labelIndustria;
    private JLabel labelNombreKey01;
    /**
     * Value half of the header row, paired with labelNombreKey01 and the ":" label; initValues
     * blanks it, so callers must set it to show the current entry's name.
     */
    private JLabel labelNombreValue01;
    private JLabel labelTipoDeComportamiento;
    private JLabel labelTipoDeEquipo;
    private JLabel labelUnidad;
    private JPanel panelArea;
    private JPanel panelButtons;
    private JPanel panelButtonsArea;
    private JPanel panelCapacidad;
    private JPanel panelContainer;
    private JPanel panelCuartil;
    private JPanel panelDesc;
    private JPanel panelIndustria;
    private JPanel panelLeft;
    private JPanel panelNombre;
    private JPanel panelRight;
    /**
     * Empty container in the second tab that callers fill through getPanelSimulationModel; its
     * LINE_AXIS layout places added components left to right.
     */
    private JPanel panelSimulationModel;
    private JPanel panelTipoDeComportamiento;
    private JPanel panelTipoDeEquipo;
    private JPanel panelUnidad;
    private JScrollPane scroll;
    private JSplitPane split;
    private JPanel tabDetails;
    private JPanel tabModel;
    private JTabbedPane tabbed;
    /**
     * Starts with a placeholder model of empty rows; callers are expected to reach it through
     * getTable and install their own model.
     */
    private JTable table;
    private JTextField textArea;
    private JTextField textCapacidad;
    private JTextField textCuartil;
    private JTextField textIndustria;
    private JTextField textTipoDeComportamiento;
    private JTextField textTipoDeEquipo;
    private JTextField textUnidad;
    private JTextArea textareaDescripcion;

    /**
     * The three init calls must stay in this order: the later two dereference fields that
     * initComponents creates and would throw NullPointerException if run first. APPLICATION_MODAL
     * means that once shown, input to the application's other windows is blocked until this dialog
     * closes.
     */
    public POSLibraryManagerDialog(Window owner) {
        super(owner, POSKey.get("Modelos_de_Simulacion"), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Tab titles are set by index, which relies on initComponents adding the details tab first
     * (index 0) and the model tab second (index 1); adding or reordering tabs there shifts these
     * titles or throws IndexOutOfBoundsException. The add, edit, delete and save buttons and the
     * check box are not relabelled here and keep their placeholder texts unless a caller sets
     * them.
     */
    private void initI18NResources() {
        tabbed.setTitleAt(0, POSKey.get("Detalles"));
        tabbed.setTitleAt(1, POSKey.get("Modelo_de_Comportamiento"));
        labelNombreKey01.setText(POSKey.get("Nombre"));
        labelDescripcion.setText(POSKey.get("Descripcion"));
        labelTipoDeEquipo.setText(POSKey.get("Tipo_de_Equipo"));
        labelCapacidad.setText(POSKey.get("Capacidad"));
        labelUnidad.setText(POSKey.get("Unidad"));
        labelIndustria.setText(POSKey.get("Industria"));
        labelArea.setText(POSKey.get("Area"));
        labelTipoDeComportamiento.setText(POSKey.get("Tipo_de_Comportamiento"));
        labelCuartil.setText(POSKey.get("Cuartil"));
        // Uses the POSKey.Cerrar member rather than a POSKey.get lookup like the lines above.
        buttonClose.setText(POSKey.Cerrar);
    }

    /**
     * Runs after initI18NResources on purpose: setAction reconfigures the button from the action,
     * so its text becomes the action's Action.NAME value and replaces the text set just before.
     */
    private void initValues() {
        // Clears the "<name>" placeholder so the header shows only the key label and the colon
        // until a caller fills it in.
        labelNombreValue01.setText("");
        buttonClose.setAction(new POSCloseDialogAction(this));
    }

    /**
     * Because the dialog is modal, setVisible(true) blocks the calling thread until the dialog is
     * hidden or disposed, so code after showMe runs only once the user has closed it. Call it
     * last, after all wiring is done.
     */
    public void showMe() {
        // Overrides the size that pack() computed at the end of initComponents, so the window
        // always opens at 1200 by 800 pixels whatever the components prefer.
        setSize(1200, 800);
        // A null argument centers the dialog on the screen rather than over the owner window.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Hook for outside code to place behaviour-model content into the second tab.
     */
    public JPanel getPanelSimulationModel() {
        return panelSimulationModel;
    }

    /**
     * @return the buttonAdd
     */
    public JButton getButtonAdd() {
        return buttonAdd;
    }

    /**
     * @return the buttonClose
     */
    public JButton getButtonClose() {
        return buttonClose;
    }

    /**
     * @return the buttonDelete
     */
    public JButton getButtonDelete() {
        return buttonDelete;
    }

    /**
     * @return the buttonEdit
     */
    public JButton getButtonEdit() {
        return buttonEdit;
    }

    /**
     * @return the buttonSave
     */
    public JButton getButtonSave() {
        return buttonSave;
    }

    /**
     * @return the table
     */
    public JTable getTable() {
        return table;
    }

    /**
     * @return the labelNombreValue01
     */
    public JLabel getLabelNombreValue01() {
        return labelNombreValue01;
    }

    /**
     * @return the textArea
     */
    public JTextField getTextArea() {
        return textArea;
    }

    /**
     * @return the textCapacidad
     */
    public JTextField getTextCapacidad() {
        return textCapacidad;
    }

    /**
     * @return the textCuartil
     */
    public JTextField getTextCuartil() {
        return textCuartil;
    }

    /**
     * @return the textIndustria
     */
    public JTextField getTextIndustria() {
        return textIndustria;
    }

    /**
     * @return the textTipoDeComportamiento
     */
    public JTextField getTextTipoDeComportamiento() {
        return textTipoDeComportamiento;
    }

    /**
     * @return the textTipoDeEquipo
     */
    public JTextField getTextTipoDeEquipo() {
        return textTipoDeEquipo;
    }

    /**
     * @return the textUnidad
     */
    public JTextField getTextUnidad() {
        return textUnidad;
    }

    /**
     * @return the textareaDescripcion
     */
    public JTextArea getTextareaDescripcion() {
        return textareaDescripcion;
    }

    /**
     * @return the checkSaveOnClose
     */
    public JCheckBox getCheckSaveOnClose() {
        return checkSaveOnClose;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created before any of them is configured or nested, so the layout
        // code below can refer to any field regardless of where it appears in the tree.
        jPanel3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        panelContainer = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtonsArea = new javax.swing.JPanel();
        buttonAdd = new javax.swing.JButton();
        buttonEdit = new javax.swing.JButton();
        buttonDelete = new javax.swing.JButton();
        panelRight = new javax.swing.JPanel();
        panelNombre = new javax.swing.JPanel();
        labelNombreKey01 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelNombreValue01 = new javax.swing.JLabel();
        tabbed = new javax.swing.JTabbedPane();
        tabDetails = new javax.swing.JPanel();
        panelDesc = new javax.swing.JPanel();
        labelDescripcion = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        textareaDescripcion = new javax.swing.JTextArea();
        panelTipoDeEquipo = new javax.swing.JPanel();
        labelTipoDeEquipo = new javax.swing.JLabel();
        textTipoDeEquipo = new javax.swing.JTextField();
        panelCapacidad = new javax.swing.JPanel();
        labelCapacidad = new javax.swing.JLabel();
        textCapacidad = new javax.swing.JTextField();
        panelUnidad = new javax.swing.JPanel();
        labelUnidad = new javax.swing.JLabel();
        textUnidad = new javax.swing.JTextField();
        panelIndustria = new javax.swing.JPanel();
        labelIndustria = new javax.swing.JLabel();
        textIndustria = new javax.swing.JTextField();
        panelArea = new javax.swing.JPanel();
        labelArea = new javax.swing.JLabel();
        textArea = new javax.swing.JTextField();
        panelTipoDeComportamiento = new javax.swing.JPanel();
        labelTipoDeComportamiento = new javax.swing.JLabel();
        textTipoDeComportamiento = new javax.swing.JTextField();
        panelCuartil = new javax.swing.JPanel();
        labelCuartil = new javax.swing.JLabel();
        textCuartil = new javax.swing.JTextField();
        tabModel = new javax.swing.JPanel();
        panelSimulationModel = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        checkSaveOnClose = new javax.swing.JCheckBox();
        buttonSave = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel1.setText("jLabel1");

        // Closing through the window's title bar disposes the dialog, which also ends the blocking
        // setVisible call in showMe.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelContainer.setLayout(new java.awt.BorderLayout());

        // Gives the left pane, which holds the table and its buttons, an initial width of 250
        // pixels; the user can still drag the divider.
        split.setDividerLocation(250);

        panelLeft.setLayout(new java.awt.BorderLayout());

        // Placeholder model of four rows of four null cells under the headers "Title 1" to "Title
        // 4"; until a caller replaces it, the table shows four blank rows.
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
        // Placing the table in a scroll pane viewport is what makes its column headers visible and
        // lets long lists scroll.
        scroll.setViewportView(table);

        panelLeft.add(scroll, java.awt.BorderLayout.CENTER);

        // Right-aligns the three list buttons under the table with 2-pixel horizontal and vertical
        // gaps.
        panelButtonsArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 2));

        buttonAdd.setText("<Agregar>");
        // Narrow 2-by-4-pixel insets keep the three buttons small enough to fit side by side in
        // the 250-pixel left pane.
        buttonAdd.setMargin(new java.awt.Insets(2, 4, 2, 4));
        panelButtonsArea.add(buttonAdd);

        buttonEdit.setText("<Editar>");
        buttonEdit.setMargin(new java.awt.Insets(2, 4, 2, 4));
        panelButtonsArea.add(buttonEdit);

        buttonDelete.setText("<Eliminar>");
        buttonDelete.setMargin(new java.awt.Insets(2, 4, 2, 4));
        panelButtonsArea.add(buttonDelete);

        panelLeft.add(panelButtonsArea, java.awt.BorderLayout.SOUTH);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new java.awt.BorderLayout());

        // Fixed 40-pixel height with a 32767-pixel maximum width lets the header row stretch
        // across the right pane without growing taller.
        panelNombre.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelNombre.setMinimumSize(new java.awt.Dimension(100, 40));
        panelNombre.setPreferredSize(new java.awt.Dimension(574, 40));
        panelNombre.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelNombreKey01.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        labelNombreKey01.setText("<Nombre>");
        panelNombre.add(labelNombreKey01);

        jLabel2.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        jLabel2.setText(":");
        panelNombre.add(jLabel2);

        labelNombreValue01.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        labelNombreValue01.setText("<name>");
        labelNombreValue01.setMaximumSize(new java.awt.Dimension(2000, 30));
        panelNombre.add(labelNombreValue01);

        panelRight.add(panelNombre, java.awt.BorderLayout.NORTH);

        // PAGE_AXIS stacks the field rows from top to bottom. Each row panel below sets a maximum
        // height (80 for the description, 40 for the rest) so BoxLayout does not stretch rows
        // vertically when the tab is taller than its content.
        tabDetails.setLayout(new javax.swing.BoxLayout(tabDetails, javax.swing.BoxLayout.PAGE_AXIS));

        // The description row is 80 pixels high, twice the other rows, to fit the 70-pixel-high
        // scroll pane around the text area.
        panelDesc.setMaximumSize(new java.awt.Dimension(32767, 80));
        panelDesc.setMinimumSize(new java.awt.Dimension(100, 80));
        panelDesc.setPreferredSize(new java.awt.Dimension(574, 80));
        panelDesc.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelDescripcion.setText("<Descripcion>");
        // Each field label gets the same fixed 150-by-14 size so that, in every row, the input
        // starts at the same horizontal position and the fields line up in a column.
        labelDescripcion.setMaximumSize(new java.awt.Dimension(150, 14));
        labelDescripcion.setMinimumSize(new java.awt.Dimension(150, 14));
        labelDescripcion.setPreferredSize(new java.awt.Dimension(150, 14));
        panelDesc.add(labelDescripcion);

        jScrollPane2.setPreferredSize(new java.awt.Dimension(350, 70));

        // Thirty columns by three rows sets the area's preferred size; the surrounding scroll
        // pane's preferred 350 by 70 decides how much of it shows.
        textareaDescripcion.setColumns(30);
        textareaDescripcion.setRows(3);
        jScrollPane2.setViewportView(textareaDescripcion);

        panelDesc.add(jScrollPane2);

        tabDetails.add(panelDesc);

        panelTipoDeEquipo.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelTipoDeEquipo.setMinimumSize(new java.awt.Dimension(100, 40));
        panelTipoDeEquipo.setPreferredSize(new java.awt.Dimension(574, 40));
        panelTipoDeEquipo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelTipoDeEquipo.setText("<Tipo de Equipo>");
        labelTipoDeEquipo.setMaximumSize(new java.awt.Dimension(150, 14));
        labelTipoDeEquipo.setMinimumSize(new java.awt.Dimension(150, 14));
        labelTipoDeEquipo.setPreferredSize(new java.awt.Dimension(150, 14));
        panelTipoDeEquipo.add(labelTipoDeEquipo);

        // Forty-three columns sets each single-line field's preferred width; all seven detail
        // fields use the same count so their right edges align too.
        textTipoDeEquipo.setColumns(43);
        panelTipoDeEquipo.add(textTipoDeEquipo);

        tabDetails.add(panelTipoDeEquipo);

        panelCapacidad.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelCapacidad.setMinimumSize(new java.awt.Dimension(100, 40));
        panelCapacidad.setPreferredSize(new java.awt.Dimension(574, 40));
        panelCapacidad.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCapacidad.setText("<Capacidad>");
        labelCapacidad.setMaximumSize(new java.awt.Dimension(150, 14));
        labelCapacidad.setMinimumSize(new java.awt.Dimension(150, 14));
        labelCapacidad.setPreferredSize(new java.awt.Dimension(150, 14));
        panelCapacidad.add(labelCapacidad);

        textCapacidad.setColumns(43);
        panelCapacidad.add(textCapacidad);

        tabDetails.add(panelCapacidad);

        panelUnidad.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelUnidad.setMinimumSize(new java.awt.Dimension(100, 40));
        panelUnidad.setPreferredSize(new java.awt.Dimension(574, 40));
        panelUnidad.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelUnidad.setText("<Unidad>");
        labelUnidad.setMaximumSize(new java.awt.Dimension(150, 14));
        labelUnidad.setMinimumSize(new java.awt.Dimension(150, 14));
        labelUnidad.setPreferredSize(new java.awt.Dimension(150, 14));
        panelUnidad.add(labelUnidad);

        textUnidad.setColumns(43);
        panelUnidad.add(textUnidad);

        tabDetails.add(panelUnidad);

        panelIndustria.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelIndustria.setMinimumSize(new java.awt.Dimension(100, 40));
        panelIndustria.setPreferredSize(new java.awt.Dimension(574, 40));
        panelIndustria.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelIndustria.setText("<Industria>");
        labelIndustria.setMaximumSize(new java.awt.Dimension(150, 14));
        labelIndustria.setMinimumSize(new java.awt.Dimension(150, 14));
        labelIndustria.setPreferredSize(new java.awt.Dimension(150, 14));
        panelIndustria.add(labelIndustria);

        textIndustria.setColumns(43);
        panelIndustria.add(textIndustria);

        tabDetails.add(panelIndustria);

        panelArea.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelArea.setMinimumSize(new java.awt.Dimension(100, 40));
        panelArea.setPreferredSize(new java.awt.Dimension(574, 40));
        panelArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelArea.setText("<Area>");
        labelArea.setMaximumSize(new java.awt.Dimension(150, 14));
        labelArea.setMinimumSize(new java.awt.Dimension(150, 14));
        labelArea.setPreferredSize(new java.awt.Dimension(150, 14));
        panelArea.add(labelArea);

        textArea.setColumns(43);
        panelArea.add(textArea);

        tabDetails.add(panelArea);

        panelTipoDeComportamiento.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelTipoDeComportamiento.setMinimumSize(new java.awt.Dimension(100, 40));
        panelTipoDeComportamiento.setPreferredSize(new java.awt.Dimension(574, 40));
        panelTipoDeComportamiento.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelTipoDeComportamiento.setText("<Tipo de Comportamiento>");
        labelTipoDeComportamiento.setMaximumSize(new java.awt.Dimension(150, 14));
        labelTipoDeComportamiento.setMinimumSize(new java.awt.Dimension(150, 14));
        labelTipoDeComportamiento.setPreferredSize(new java.awt.Dimension(150, 14));
        panelTipoDeComportamiento.add(labelTipoDeComportamiento);

        textTipoDeComportamiento.setColumns(43);
        panelTipoDeComportamiento.add(textTipoDeComportamiento);

        tabDetails.add(panelTipoDeComportamiento);

        panelCuartil.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelCuartil.setMinimumSize(new java.awt.Dimension(100, 40));
        panelCuartil.setPreferredSize(new java.awt.Dimension(574, 40));
        panelCuartil.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCuartil.setText("<Cuartil>");
        labelCuartil.setMaximumSize(new java.awt.Dimension(150, 14));
        labelCuartil.setMinimumSize(new java.awt.Dimension(150, 14));
        labelCuartil.setPreferredSize(new java.awt.Dimension(150, 14));
        panelCuartil.add(labelCuartil);

        textCuartil.setColumns(43);
        panelCuartil.add(textCuartil);

        tabDetails.add(panelCuartil);

        // This title is a placeholder; initI18NResources replaces it through setTitleAt(0, ...).
        tabbed.addTab("<Descricion>", tabDetails);

        tabModel.setLayout(new javax.swing.BoxLayout(tabModel, javax.swing.BoxLayout.PAGE_AXIS));

        // A large maximum size lets the model panel grow to fill the model tab under that tab's
        // BoxLayout instead of staying at its preferred size.
        panelSimulationModel.setMaximumSize(new java.awt.Dimension(2500, 2500));
        panelSimulationModel.setLayout(new javax.swing.BoxLayout(panelSimulationModel, javax.swing.BoxLayout.LINE_AXIS));
        tabModel.add(panelSimulationModel);

        // Second tab, index 1; its title is replaced through setTitleAt(1, ...) in
        // initI18NResources.
        tabbed.addTab("<Modelo de Comportamiento>", tabModel);

        panelRight.add(tabbed, java.awt.BorderLayout.CENTER);

        split.setRightComponent(panelRight);

        panelContainer.add(split, java.awt.BorderLayout.CENTER);

        // The content pane of a JDialog uses BorderLayout by default, so the split pane fills the
        // center and the button bar added below sits along the bottom edge.
        getContentPane().add(panelContainer, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // The check box only carries a state; no code in this dialog reads it, so any
        // save-on-close behaviour depends on a caller reading it through getCheckSaveOnClose.
        checkSaveOnClose.setText("<Guardar_al_cerrar>");
        panelButtons.add(checkSaveOnClose);

        buttonSave.setText("<Guardar>");
        panelButtons.add(buttonSave);

        // Placeholder text; initI18NResources sets a localized text and initValues then replaces
        // it with the close action's name.
        buttonClose.setText("<Cerrar>");
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // Sizes the dialog to its components' preferred sizes; showMe later overrides this with a
        // fixed size before display.
        pack();
    }// </editor-fold>//GEN-END:initComponents

}
