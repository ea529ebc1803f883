/*
 * Shows one Ishikawa row's five-whys table as three aligned columns under a black header bar: a
 * running number, the cause text and the responsible person. The constructor keeps the row, builds
 * the empty layout, fills it from the row's table model and caps the width. initData walks the
 * model one column at a time and adds one label for each shown row to the matching column panel,
 * so every column panel ends up with the same number of labels.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel4;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage4;
import cl.cgs.rmes.utilities.Keys;
import cl.sytenix.ishikawa.diagrama.FilaCaracteristica;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class AcrWizardTemplateSubPanel5 extends JPanel {
 
    private final FilaCaracteristica rowIshikawa;
    private AcrWizModelPage4 model;

    public AcrWizardTemplateSubPanel5(final FilaCaracteristica row) {
        this.rowIshikawa = row;
        initComponents();
        initData();
        checkWid();
    }

    /**
     * Asks the row for its model on each call instead of returning the model field that initData
     * cached.
     */
    public AcrWizModelPage4 getTableModel5PorQues() {
        return rowIshikawa.getTableModel5PorQues();
    }
    
    private void initData() {
        panelTitle.setBackground(Color.black);
        // The first header label is blank because the first column holds only numbers.
        JLabel labWhy = new JLabel(
                "<html><font color=\"#FFFFFF"
                + "\"><b></b></font></html>");
        JLabel labCau = new JLabel(
                "<html><font color=\"#FFFFFF"
                + "\"><b>" 
                + Keys.get("¿Por_Que?_(Buscando_la_causa_raiz)")                
                + "</b></font></html>");
        JLabel labRes = new JLabel("<html><font color=\"#FFFFFF"
                + "\"><b>" 
                + Keys.get("Responsable")
                + "</b></font></html>");
                panelTitle.add(labWhy);
        panelTitle.add(labCau);
        panelTitle.add(labRes);
        
        panel1Why.setBackground(Color.white);
        panel2Cau.setBackground(Color.white);
        panel3Res.setBackground(Color.white);
        model = rowIshikawa.getTableModel5PorQues();
        // Each column scans every row. numberWhy restarts at 1 for each column, but only column 0
        // uses it. The cast requires each cell in columns 0 to 2 to be a String or null.
        for (int col = 0; col < 3; col++) {
            int numberWhy = 1;
            for (int row = 0; row < model.getRowCount(); row++) {
                JLabel labTable = new JLabel();
                String aux = (String) model.getValueAt(row, col);
                 AcrWizRowModel4 aRow = model.getRow(row);
                // Skips rows with a blank why in every column, so the three columns stay aligned;
                // an empty cell is shown as a blank line of the same height. A null getWhy() would
                // throw here.
                if (!aRow.getWhy().trim().isEmpty()) {
                    if (aux == null || aux.trim().isEmpty()) {
                        aux = "&nbsp;";
                    }
                    // Column 0 shows a count of the rows kept so far rather than the cell text, so
                    // the numbers stay consecutive. With four rows whose second why is blank, the
                    // labels read 1, 2, 3.
                    if (col == 0) {
                        labTable.setText(
                                "<html><font color=\"#000000"
                                + "\"><b>" + numberWhy
                                + "</b></font></html>");
                        panel1Why.add(labTable);
                        numberWhy++;
                    } else if (col == 1) {
                        // Only the model's last row is shown in red bold as the root cause. If
                        // that last row has a blank why, it is skipped and no cause is shown in
                        // red.
                        if (row ==  model.getRowCount() - 1 ){
                            labTable.setText("<html><font color=\"#FF0033\"><b>" + aux + "</b></font></html>");
                        }else{
                            labTable.setText("<html><font color=\"#000000\">" + aux + "</font></html>");
                        }
                        panel2Cau.add(labTable);
                    } else if (col == 2) {
                        labTable.setText("<html><font color=\"#000000\">" + aux + "</font></html>");
                        panel3Res.add(labTable);
                    }
                }
            }
        }
    }
       // Renders the cause cell of the fifth row in bold red text.
    class TableRendererRed extends DefaultTableCellRenderer 
    {
        /**
         * Keeps the component the default renderer returns and changes only its font and colour
         * for that one cell; every other cell is returned as the default renderer leaves it.
         */
        @Override
        public Component getTableCellRendererComponent(
                    JTable table, 
                    Object value, 
                    boolean isSelected, 
                    boolean hasFocus, 
                    int row, 
                    int column) 
        {
            final Component c = super.getTableCellRendererComponent(
                    table, value, isSelected, hasFocus, row, column);
            if ((column == 1) && (row == 4)){ 
                c.setFont(c.getFont().deriveFont(Font.BOLD));
                c.setForeground(new Color(255, 0, 51));
                return c;
            }
            else{ 
                return c; 
            }
        } 
    }
    /**
     * When the panel is wider than 1280 pixels, its preferred size becomes 1280 by 120, which also
     * fixes the height at 120.
     */
    private void checkWid() {
        if (getWidth() > 1280) {
            setPreferredSize(new Dimension(1280, 120));
        }
    }

    private JPanel jPanelMain;
    private JPanel panel1Why;
    private JPanel panel2Cau;
    private JPanel panel3Res;
    private JPanel panelCausas;
    private JPanel panelTitle;

    /**
     * Header and content both use a one-row, three-column grid, so each header sits over an
     * equal-width column. Each column panel stacks its labels vertically.
     */
    private void initComponents() {

        jPanelMain = new JPanel();
        panelTitle = new JPanel();
        panelCausas = new JPanel();
        panel1Why = new JPanel();
        panel2Cau = new JPanel();
        panel3Res = new JPanel();

        setLayout(new BorderLayout());

        jPanelMain.setLayout(new BorderLayout());

        panelTitle.setLayout(new GridLayout(1, 3));
        jPanelMain.add(panelTitle, BorderLayout.CENTER);

        add(jPanelMain, BorderLayout.NORTH);

        panelCausas.setLayout(new GridLayout(1, 3));

        panel1Why.setLayout(new BoxLayout(panel1Why, BoxLayout.Y_AXIS));
        panelCausas.add(panel1Why);

        panel2Cau.setLayout(new BoxLayout(panel2Cau, BoxLayout.Y_AXIS));
        panelCausas.add(panel2Cau);

        panel3Res.setLayout(new BoxLayout(panel3Res, BoxLayout.Y_AXIS));
        panelCausas.add(panel3Res);

        add(panelCausas, BorderLayout.CENTER);
    }

}
