/*
 * Lets the user edit the default operational metric settings held in a
 * ConfigurationMetricOperation through a modal dialog. The constructor duplicates the caller's
 * buffer into bufferBuffer. Every radio button and checkbox writes straight into that working
 * copy, and updateForm pushes the working copy back into the controls. OK passes the working copy
 * to buffer.update and disposes the dialog; Close and the window's close button dispose it without
 * touching buffer; Default reloads defaults into the working copy after a yes/no confirmation.
 * Each control also gets a SettingsUpdateDescriptionMouseAdapter carrying an HTML description,
 * tied to a private EventBus whose single handler shows descriptions in the lower text pane.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.historicCore.metricRf.MetricCounterUiConverter;
import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.EventHandler;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionEvent;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionMouseAdapter;
import cl.cgs.rmes.ide.main.settings.metric.OperationKpisDefaultDescriptionHelper;
import cl.cgs.rmes.properties.ConfigurationMetricOperation;
import cl.cgs.rmes.properties.commons.RmesValueAbstract;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.form.HtmlEditorKit;
import cl.cgs.rmes.utilities.components.form.RmesHItem;
import cl.cgs.rmes.utilities.components.form.RmesHPanel;
import cl.cgs.rmes.utilities.components.form.RmesRadioButtonGroup;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

/**
 * Modal dialog for setting operational metric kpis.
 */
public class SettingsMetricDefaultDialog extends JDialog {
    //Static and instance fields.
    private static final int IDX_COUNTER = 0;
    /**
     * Indexes into rowTitles and rowDescs: 0 is the count type row and 1 is the MTB correction
     * row.
     */
    private static final int IDX_MTBCORR = 1;
    private String[] rowTitles = new String[] {
        Keys.get("Tipo_de_conteo"),
        Keys.get("Correccion_MTB")
    };
    
    /**
     * Built from rowTitles, so it relies on rowTitles already being set; field initializers run in
     * declaration order and must keep this order.
     */
    private String[] rowDescs = new String[] {
        OperationKpisDefaultDescriptionHelper.getCountTypeText(rowTitles[IDX_COUNTER]),
        OperationKpisDefaultDescriptionHelper.getMtbCorrectionText(rowTitles[IDX_MTBCORR])
    };    

    
    /**
     * Owner of this dialog, and also the parent of the help message dialog.
     */
    private final Window window;
    /**
     * buffer is the caller's configuration, written only on OK; bufferBuffer is the duplicate
     * every control edits, so closing without OK leaves buffer as it was.
     */
    private final ConfigurationMetricOperation buffer, bufferBuffer;
    /**
     * Names of optional failure types; getOptionalTypes lists an optional type only when its
     * name() is in this set.
     */
    private final Set<String> optTypeSet;
    
    /**
     * MeanTimesRadioButton reads this field in its constructor, so initValues must create the bus
     * before building those buttons.
     */
    private EventBus eventBus;
    /**
     * One radio button per MetricCounter value, bound to the working copy's counter through
     * BaseTimeRmesValue.
     */
    private RmesRadioButtonGroup groupCountType;
    
    /**
     * Enum order fixes the row order of the MTB correction checkboxes, and the first of them gets
     * the row title.
     */
    private final MeanTimesCategory[] categories = MeanTimesCategory.values();
    /**
     * Filled in initValues and read by updateForm, which expects an entry for each category.
     */
    private Map<MeanTimesCategory, CategoryCheckBox> categoryToCheck;
    /**
     * Each button carries its undefined-MTB option code: Tcal 0, Tuso 1, Zero 2, Tcalef 3, Tope 4.
     */
    private MeanTimesRadioButton meanTimesRadioButtonTcal;
    private MeanTimesRadioButton meanTimesRadioButtonTcalef;
    private MeanTimesRadioButton meanTimesRadioButtonTope;
    private MeanTimesRadioButton meanTimesRadioButtonTuso;
    private MeanTimesRadioButton meanTimesRadioButtonZero;

    /**
     * Creates new form SettingsMetricDefaultDialog.
     */
    public SettingsMetricDefaultDialog(Window window,
        ConfigurationMetricOperation buffer, Set<String> optTypeSet)
    {
        // Application modal, so showMe's setVisible(true) blocks the caller until the dialog is
        // disposed.
        super(window, Keys.get("Configuracion_Metrica_por_Defecto"),
            Dialog.ModalityType.APPLICATION_MODAL);
        
        this.window = window;
        this.buffer = buffer;
        this.bufferBuffer = (ConfigurationMetricOperation)buffer.duplicate();
        this.optTypeSet = optTypeSet;
        //
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts set in initComponents, such as <Aceptar>, with localized
     * strings, and sets the window icon from the classpath root.
     */
    private void initI18NResources() {
        this.setIconImage(new ImageIcon(this.getClass()
            .getResource("/icons/mes-logo-64.png")).getImage());
        buttonOk.setText(Keys.Aceptar);
        buttonOk.setToolTipText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
        buttonClose.setToolTipText(Keys.Cerrar);
        buttonDefault.setText(Keys.Defecto);
        buttonDefault.setToolTipText(Keys.get("Cargar_propiedades_por_defecto"));
        //
        Utilities.setTitledBorderText(splitDesc, Keys.get2("Descripcion"));
    }
    
    /**
     * Builds the form body row by row inside panelCenter: a header and separator, the count type
     * radio rows, the undefined-MTB option rows, then one checkbox row per MTB category. It
     * finishes by filling all of them from the working copy.
     */
    private void initValues() { 
        scrollCenter.setBorder(new EmptyBorder(0, 0, 0, 0));
        textpaneDesc.setEditable(false);
        textpaneDesc.setContentType("text/html");
        //
        eventBus = new EventBus();
        // The only handler: each description event replaces the pane's whole HTML content.
        eventBus.register(SettingsUpdateDescriptionEvent.class, new EventHandler<SettingsUpdateDescriptionEvent>() {
            @Override
            public void handle(SettingsUpdateDescriptionEvent event) {
                textpaneDesc.setText(event.getDescription());
            }
        });
        //
        panelCenter.add(new RmesHPanel(new RmesHItem(
            Keys.get("Configuraciones_para_metrica_por_defecto"))));
        panelCenter.add(new RmesHPanel(new RmesHItem(
            new JSeparator(), 500)));
    
        // Label column 30 wide, field column 210.
        int widthLabel = 30, widthField = widthLabel + 180;

        /* Add radio buttons for count base time option */
        MetricCounter[] baseTimeValues = MetricCounter.values();
        int baseTimeCount = baseTimeValues.length;
        // The group gets the enum values and a value object that reads and writes the working
        // copy's counter.
        groupCountType = new RmesRadioButtonGroup(
            new BaseTimeRmesValue(), baseTimeValues);

        for (int i = 0; i < baseTimeCount; i++) {
            groupCountType.get(i).addMouseListener(
                new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[0]));
            
            // Only the first row carries the section title and the ? help button; later rows get
            // an empty title and a null item, so their buttons line up under the first one.
            String title = i == 0 ? rowTitles[0] : "";
            RmesHItem button = i == 0 ? new RmesHItem(50,
                new JButton(new CountTypeHelpAction())) : null;
            
                
            panelCenter.add(new RmesHPanel(new RmesHItem[] {
                new RmesHItem(widthLabel, title, widthField),
                new RmesHItem(groupCountType.get(i)),
                button
            }));
        }
        panelCenter.add(Box.createVerticalStrut(5));

        /* Add radio buttons for mean times option */ {
            // The numeric second argument is the code stored through setMtbOnUndefinedOption; the
            // on-screen order differs from the code order.
            meanTimesRadioButtonTcal = new MeanTimesRadioButton(
                Keys.get2("Tiempo Calendario"), 0);
            meanTimesRadioButtonTcalef = new MeanTimesRadioButton(
                Keys.get2("Tiempo Cal. Ef."), 3);
            meanTimesRadioButtonTope = new MeanTimesRadioButton(
                Keys.get2("Tiempo Operativo"), 4);
            meanTimesRadioButtonTuso = new MeanTimesRadioButton(
                Keys.get2("Tiempo de Uso"), 1);
            meanTimesRadioButtonZero = new MeanTimesRadioButton(
                "0.0", 2);
            //
            ButtonGroup group = new ButtonGroup();
            group.add(meanTimesRadioButtonTcal);
            group.add(meanTimesRadioButtonTcalef);
            group.add(meanTimesRadioButtonTope);
            group.add(meanTimesRadioButtonTuso);
            group.add(meanTimesRadioButtonZero);
            
            panelCenter.add(new RmesHPanel(
                19, 8, new RmesHItem[] {
                    new RmesHItem(widthLabel, Keys.get("MTB_Indefinido"), widthField),
                    new RmesHItem(new JLabel(Keys.get("En_caso_de_division_por_cero_corregir_a") + ": "))
                }));
                
            panelCenter.add(new RmesHPanel(
                19, 8, new RmesHItem[] {
                    new RmesHItem(widthLabel, new JLabel(), widthField),
                    new RmesHItem(0, meanTimesRadioButtonTcal),
                    new RmesHItem(0, meanTimesRadioButtonTcalef),
                    new RmesHItem(0, meanTimesRadioButtonTope),
                    new RmesHItem(widthLabel, meanTimesRadioButtonTuso),
                    new RmesHItem(widthLabel, meanTimesRadioButtonZero)
                }));
        }
        panelCenter.add(Box.createVerticalStrut(10));
        
        /* Add checkboxes for MTB corrections option */ {
            categoryToCheck = new HashMap<MeanTimesCategory, CategoryCheckBox>();
            
            for (int i = 0; i < categories.length; i++) {
                MeanTimesCategory category = categories[i];
                // Each checkbox gets its own description: the MTB correction text plus the
                // category's name and failure types.
                String desc = getDescription(category);
                CategoryCheckBox check = new CategoryCheckBox(category);
                
                check.addMouseListener(
                    new SettingsUpdateDescriptionMouseAdapter(eventBus, desc));
                    
                categoryToCheck.put(category, check);
                
                // As with the count rows, only the first category row shows the section title.
                String title = i == 0 ? rowTitles[1] : "";
                panelCenter.add(new RmesHPanel(new RmesHItem[] {
                    new RmesHItem(widthLabel, title, widthField),
                    new RmesHItem(check)
                }));
            }
        }
        
        // Loads the working copy into the controls now that every map entry and button exists.
        updateForm();
    }
    
    void stopEditing() {
    }
    
    /**
     * Copies the working copy into every control; it runs at the end of initValues and after
     * defaults are reloaded. setSelected fires no action events, so the listeners that write back
     * into bufferBuffer stay quiet during the refresh.
     */
    void updateForm() {
        groupCountType.setValue(bufferBuffer.getCounter());
        
        for (MeanTimesCategory category : categories) {
            CategoryCheckBox check = categoryToCheck.get(category);
            check.setSelected(bufferBuffer.getMtbCorrection(category));
        }
        
        // A value from 0 to 4 selects the matching button; the comparisons mirror the codes given
        // to the constructors in initValues.
        int mtbonundef = bufferBuffer.getMtbOnUndefinedOption();
        
        meanTimesRadioButtonTcal.setSelected(mtbonundef == 0);
        meanTimesRadioButtonTcalef.setSelected(mtbonundef == 3);
        meanTimesRadioButtonTope.setSelected(mtbonundef == 4);
        meanTimesRadioButtonTuso.setSelected(mtbonundef == 1);
        meanTimesRadioButtonZero.setSelected(mtbonundef == 2);
    }
    
    /**
     * Fixed 900 by 650 size, centered on the screen; because the dialog is modal, this returns
     * only after the dialog closes.
     */
    public void showMe() {
        setSize(900, 650);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * {@link RmesValueAbstract} handler for metric option: count base time.
     */
    private class BaseTimeRmesValue extends RmesValueAbstract {
        /**
         * Converter handed to the radio group through getConverterUi.
         */
        private final MetricCounterUiConverter converter = new MetricCounterUiConverter();
        
        @Override
        public Object getValue() {
            // Reads and writes go to the working copy, never to buffer.
            return bufferBuffer.getCounter();
        }
        
        @Override
        public void setValue(Object value) {
            bufferBuffer.setCounter((MetricCounter)value);
        }

        @Override
        public IConverter getConverterUi() {
            return converter;
        }
    }
    
    /**
     * Action of the ? button beside the count type row: shows an HTML help page styled by a CSS
     * file, both loaded relative to this class's package, in a plain message dialog.
     */
    private class CountTypeHelpAction extends SimpleAction {
        public CountTypeHelpAction() {
            super("?");
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                InputStream css = getClass().getResourceAsStream("../components/settings_op_def.css");
                URL html = getClass().getResource("../components/settings_op_def_es.html");
                HtmlEditorKit kit = new HtmlEditorKit();
                kit.addCssRules(css);
                kit.setHtmlContext(html);
                // This preferred size sets the message dialog's size around the page.
                kit.setPreferredSize(new Dimension(800, 500));
                
                JOptionPane.showMessageDialog(window, kit, Keys.get("Informacion"),
                    JOptionPane.PLAIN_MESSAGE);
            }
            catch (IOException ex) {
                // A read failure is only printed, and no help dialog appears.
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Handles a check for an MTB category.
     * @see #categories
     */
    private class CategoryCheckBox extends JCheckBox {
        /**
         * Category whose correction flag this checkbox edits in the working copy.
         */
        private MeanTimesCategory category;
        
        private CategoryCheckBox(MeanTimesCategory c) {
            category = c;
            setText(c.getName());
            // Runs on user toggles, not on updateForm's setSelected calls, so a refresh does not
            // write back.
            this.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    bufferBuffer.setMtbCorrection(category, isSelected());
                }
            });
        }
    }
    
    /**
     * Radio button for one undefined-MTB option; choosing it stores its code in the working copy,
     * and its mouse adapter carries a description naming the option.
     */
    private class MeanTimesRadioButton extends JRadioButton {
        private int option;
        
        MeanTimesRadioButton(String text, int opt) {
            option = opt;
            setText(text);     
            
            // HTML heading with the MTB label in blue, followed by the correction sentence and
            // this button's text.
            String desc = "<h3><font color='blue'>" + Keys.get("MTB_Indefinido") + "</font></h3>"
                + Keys.get("En_caso_de_division_por_cero_corregir_a") + " " + text;
            // Uses the outer eventBus field, which must already be created when the button is
            // built.
            this.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(
                eventBus, desc));
            this.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    bufferBuffer.setMtbOnUndefinedOption(option);
                }
            });
        }
    }
    
    /**
     * Builds the HTML description for a category: the shared MTB correction text, an h4 heading
     * with the category name, then "Tipos: " with basic and optional types. For a category with
     * MC, basic types A and B, and optional type Q listed in optTypeSet, the tail reads "Tipos:
     * MC, A, B, Q".
     */
    private String getDescription(MeanTimesCategory category) {
        String title = category.getName();
        String basics = getBasicTypes(category);
        String optionals = getOptionalTypes(category);
        
        StringBuilder sb = new StringBuilder();
        sb.append(rowDescs[IDX_MTBCORR]);
        sb.append("<h4>").append(title).append("</h4>");
        sb.append("Tipos: ").append(basics).append(optionals);
        
        return sb.toString();
    }
    
    /**
     * Joins MC (when isMc) and each basic type name, each followed by ", ", then strips that final
     * comma and space. For example A and B give "A, B, " trimmed to "A, B", and no types give an
     * empty string.
     */
    private String getBasicTypes(MeanTimesCategory category) {
        StringBuilder sb = new StringBuilder();
        
        if (category.isMc()) {
            sb.append("MC, ");
        }
        
        for (FailureType ft : category.getBasicTypes()) {
            sb.append(ft.name()).append(", ");
        }
        
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            sb.deleteCharAt(sb.length() - 1);
        }
        
        return sb.toString();
    }
    
    /**
     * Returns ", " followed by the names of optional types found in optTypeSet, or an empty
     * string. With optional types P and Q and only Q in the set, the builder goes from "," to ",
     * Q," and the last comma is removed, giving ", Q"; with none in the set, "," is trimmed to "".
     */
    private String getOptionalTypes(MeanTimesCategory category) {
        FailureType[] optTypes = category.getOptTypes();
        
        // An empty array skips the builder and returns an empty string.
        if (optTypes.length > 0) {
            StringBuilder sb = new StringBuilder();
            
            sb.append(",");
            
            for (FailureType ft : optTypes) {
                if (optTypeSet.contains(ft.name())) {
                    sb.append(" ").append(ft.name()).append(",");
                }
            }
            
            // Always removes one char: the leading comma when nothing was appended, otherwise the
            // trailing one.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
        
        return "";
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelContainer = new javax.swing.JPanel();
        splitArea = new javax.swing.JSplitPane();
        splitCenter = new javax.swing.JPanel();
        scrollCenter = new javax.swing.JScrollPane();
        panelCenter = new javax.swing.JPanel();
        splitDesc = new javax.swing.JPanel();
        scrollDesc = new javax.swing.JScrollPane();
        textpaneDesc = new javax.swing.JTextPane();
        panelBottom = new javax.swing.JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        buttonDefault = new javax.swing.JButton();
        panelButtonsRight = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes it without running the OK path, so buffer is left unchanged.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelContainer.setLayout(new javax.swing.BoxLayout(panelContainer, javax.swing.BoxLayout.Y_AXIS));

        // Vertical split: the form scroll area on top and the description pane below, with the
        // divider 400 pixels down.
        splitArea.setDividerLocation(400);
        splitArea.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitArea.setOneTouchExpandable(true);

        splitCenter.setLayout(new javax.swing.BoxLayout(splitCenter, javax.swing.BoxLayout.Y_AXIS));

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));
        scrollCenter.setViewportView(panelCenter);

        splitCenter.add(scrollCenter);

        splitArea.setLeftComponent(splitCenter);

        // Placeholder title, replaced by initI18NResources.
        splitDesc.setBorder(javax.swing.BorderFactory.createTitledBorder("<Descripcion>"));
        splitDesc.setLayout(new javax.swing.BoxLayout(splitDesc, javax.swing.BoxLayout.LINE_AXIS));

        scrollDesc.setViewportView(textpaneDesc);

        splitDesc.add(scrollDesc);

        splitArea.setRightComponent(splitDesc);

        panelContainer.add(splitArea);

        getContentPane().add(panelContainer, java.awt.BorderLayout.CENTER);

        panelBottom.setLayout(new java.awt.BorderLayout());

        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        panelButtonsLeft.add(buttonDefault);

        panelBottom.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        panelButtonsRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonClose);

        panelBottom.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        getContentPane().add(panelBottom, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Discards the working copy; buffer is left unchanged.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * The only place the caller's buffer changes: the working copy is passed to buffer.update
     * before the dialog closes.
     */
    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        stopEditing();
        
        buffer.update(bufferBuffer);
        dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDefaultActionPerformed
        stopEditing();
       
		// Asks first because reloading overwrites every edit made in the working copy.
		int option = Utilities.showYesNoQuestion(this, Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual") + "\n"
			+ Keys.get("Desea_continuar?")
		);
		
		if (option == JOptionPane.YES_OPTION) {
            // Defaults go into the working copy only, and buffer changes only if OK follows;
            // updateForm then shows them.
            bufferBuffer.reloadDefaultsForDefault();
            updateForm();
        }
    }//GEN-LAST:event_buttonDefaultActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonDefault;
    private javax.swing.JButton buttonOk;
    private javax.swing.JPanel panelBottom;
    private javax.swing.JPanel panelButtonsLeft;
    private javax.swing.JPanel panelButtonsRight;
    /**
     * Holds every form row added by initValues, inside scrollCenter.
     */
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelContainer;
    private javax.swing.JScrollPane scrollCenter;
    private javax.swing.JScrollPane scrollDesc;
    private javax.swing.JSplitPane splitArea;
    private javax.swing.JPanel splitCenter;
    private javax.swing.JPanel splitDesc;
    /**
     * Read-only HTML pane whose text each description event replaces.
     */
    private javax.swing.JTextPane textpaneDesc;
    // End of variables declaration//GEN-END:variables
}
