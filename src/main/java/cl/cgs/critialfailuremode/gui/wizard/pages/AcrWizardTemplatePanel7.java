/*
 * Builds the wizard's seventh template page, which lists each standard and its time limit as
 * entered on page six and lets the user include or exclude this page from the final template. The
 * constructor runs its steps in a fixed order: initComponents creates the widgets, i18n replaces
 * their placeholder texts with translated ones, initMycomponents adds the rotated side title and
 * colours, initData reads page six through the shared wizard context, and checkWid caps the width.
 * Each click on the include check box passes its state to the inherited export flag.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel6;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardTemplatePanelAbstract;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class AcrWizardTemplatePanel7
        extends AcrWizardTemplatePanelAbstract {

    /**
     * The context must be assigned before initData runs, because initData reads page six from it.
     * Every widget must also exist before i18n and initData use it.
     */
    public AcrWizardTemplatePanel7(AcrWizardContext ctx) {
        super(7);
        this.context = ctx;
        initComponents();
        i18n();
        initMycomponents();
        initData();
        checkWid();
    }

    private void i18n() {
        checkInclude.setText(Keys.get("Incluir"));
        titelLabel.setText("<html><b>" 
                + Keys.get("Crear_y_actualizar_estandares")
                + "</b></html>");
        labelStandar.setText(Keys.get("Estandar"));
        labelTimeLimit.setText(Keys.get("Plazo"));
    }

    
    /**
     * Setting the include box selected here does not call setExport, since setSelected fires no
     * action event; setExport runs only on a user click.
     */
    public void initMycomponents() {
        setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.BLACK));
        AcrWizardRotatedPanel rotatedTitle = new AcrWizardRotatedPanel(7,
                  Keys.get("Estandarizar_y_Compartir"));
        checkInclude.setSelected(true);    
        westPanel.add(rotatedTitle);
        titlePanel.setBackground(Color.black);
        titelLabel.setForeground(Color.white);
    }

    /**
     * Runs only when the context holds an AcrWizardPanelPage6 under that page's number. Because
     * instanceof is false for null, a missing page leaves the list empty and registers nothing for
     * export. Otherwise each standard becomes one sub panel, added top to bottom in list order,
     * and page six's table is added as an exportable item. For example, two standards give two
     * stacked rows and one exportable table.
     */
    private void initData() {       
        if (context.getPage(AcrWizardPanelPage6.PANEL_NUMBER) instanceof AcrWizardPanelPage6){
            AcrWizardPanelPage6 page6 = (AcrWizardPanelPage6) 
                    context.getPage(AcrWizardPanelPage6.PANEL_NUMBER);
            List<AcrWizRowModel6> standardList = page6.getListStandards();
            for (int i = 0; i < standardList.size(); i++) {
                String estandar = standardList.get(i).getName();
                String plazo = standardList.get(i).getDateAsString();
                AcrWizardTemplateSubPanel7 subpanel =           
                        new AcrWizardTemplateSubPanel7(estandar, plazo);
                jPanelRecords.add(subpanel);
            }
            addExportableItem(page6.getTable());
        }     
    }

    /**
     * Caps the width at 1280 pixels and keeps the current height; a panel at or below that width
     * is left unchanged.
     */
    private void checkWid() {
        if (getWidth() > 1280) {
            setSize(1280, getHeight());
        }
    }
    
    private final AcrWizardContext context;

    private JCheckBox checkInclude;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanelRecords;
    private JLabel labelStandar;
    private JLabel labelTimeLimit;
    private JPanel mainPanel;
    private JPanel northPanel;
    private JPanel panelCenter;
    private JPanel panelInclude;
    private JLabel titelLabel;
    private JPanel titlePanel;
    private JPanel westPanel;

    /**
     * The west area holds the rotated title. The centre has the include box right-aligned at the
     * top, then a black title bar and a header row with the standard label in the centre and the
     * time limit label to the east. Below that, the records panel stacks the sub panels
     * vertically.
     */
    private void initComponents() {

        westPanel = new JPanel();
        mainPanel = new JPanel();
        panelInclude = new JPanel();
        checkInclude = new JCheckBox();
        panelCenter = new JPanel();
        northPanel = new JPanel();
        titlePanel = new JPanel();
        titelLabel = new JLabel();
        jPanel3 = new JPanel();
        jPanel5 = new JPanel();
        labelStandar = new JLabel();
        jPanel6 = new JPanel();
        labelTimeLimit = new JLabel();
        jPanelRecords = new JPanel();

        setLayout(new BorderLayout());

        westPanel.setLayout(new BoxLayout(westPanel, BoxLayout.X_AXIS));
        add(westPanel, BorderLayout.WEST);

        mainPanel.setLayout(new BorderLayout());

        panelInclude.setLayout(new FlowLayout(FlowLayout.RIGHT));

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        panelInclude.add(checkInclude);

        mainPanel.add(panelInclude, BorderLayout.NORTH);

        panelCenter.setLayout(new BorderLayout());

        northPanel.setLayout(new BorderLayout());

        titelLabel.setText("<Titulo>");
        titlePanel.add(titelLabel);

        northPanel.add(titlePanel, BorderLayout.NORTH);

        jPanel3.setLayout(new BorderLayout());

        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelStandar.setText("Estándar");
        jPanel5.add(labelStandar);

        jPanel3.add(jPanel5, BorderLayout.CENTER);

        jPanel6.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelTimeLimit.setText("Plazo");
        jPanel6.add(labelTimeLimit);

        jPanel3.add(jPanel6, BorderLayout.EAST);

        northPanel.add(jPanel3, BorderLayout.CENTER);

        panelCenter.add(northPanel, BorderLayout.NORTH);

        jPanelRecords.setLayout(new BoxLayout(jPanelRecords, BoxLayout.Y_AXIS));
        panelCenter.add(jPanelRecords, BorderLayout.CENTER);

        mainPanel.add(panelCenter, BorderLayout.CENTER);

        add(mainPanel, BorderLayout.CENTER);
    }

    private void checkIncludeActionPerformed(ActionEvent evt) {
        setExport(checkInclude.isSelected());
    }
}
