/*
 * Shows a modal dialog where the user picks one cell of a five-by-five risk matrix, starting from
 * the current text of a given field. Rows carry the consequence letters A to E and columns the
 * occurrence numbers 1 to 5. The constructor builds the Swing layout in initComponents. Then
 * init18n fills in looked-up texts and chooses the category from the field's name. Next the
 * opening value is copied into cuadrante, and last initMatrix attaches click handlers to the 25
 * cells when editablePanel is still true. A cell click maps the cell's label to a
 * CritRiskMatrixCuadrantEnum constant and stores what its getName returns in cuadrante. Accept
 * keeps that value, while Cancel or a title-bar close puts back cuadranteOriginal; the caller runs
 * showMe, which returns once the dialog is disposed, and then reads getCuadrante.
 */
package cl.cgs.critialfailuremode.gui.risk;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class CritRiskMatrixDialog extends javax.swing.JDialog {

    /**
     * Used only by getRiskFromMatrix, to log a clicked cell whose first child is not a JLabel.
     */
    private static final PluginLogger log = PluginServices.getLogger(CritRiskMatrixDialog.class);

    /**
     * Current selection returned by getCuadrante. It starts empty, takes the field's text in the
     * constructor when that text is non-empty, and is replaced on every cell click.
     */
    private String cuadrante = "";
    /**
     * Value the dialog opened with. Cancel and the window-closing handler copy it back into
     * cuadrante, so those two exits report the selection as unchanged.
     */
    private String cuadranteOriginal = "";
    /**
     * Field whose text seeds the selection and whose component name picks the category label. The
     * dialog reads it but never writes into it, so a caller that wants the chosen cell in the
     * field must copy getCuadrante there itself.
     */
    private final JTextField textField;
    /**
     * Read only in initMatrix, to decide whether the cells get click handlers. init18n sets it to
     * false when the field has no name. Since initMatrix runs only inside the constructor, a later
     * value stored through setEditablePanel does not add or remove handlers.
     */
    private Boolean editablePanel = true;

    /**
     * Every component field below is created and arranged in initComponents, which the constructor
     * calls first, so they are non-null by the time init18n and initMatrix use them.
     */
    private JPanel abajo;
    private JButton buttonAccept;
    private JButton buttonCancel;
    private JPanel content;
    private JPanel der;
    private JPanel espacio;
    private JPanel izq;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel49;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel25;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel28;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JLabel lblAltamenteImprobable;
    private JLabel lblAltamenteProbable;
    private JLabel lblCatastrofico;
    private JLabel lblCategory;
    private JLabel lblConsecuencia;
    private JLabel lblCritico;
    private JLabel lblGrave;
    private JLabel lblImprobable;
    private JLabel lblInsignificante;
    private JLabel lblMarginal;
    private JLabel lblPosible;
    private JLabel lblProbable;
    private JLabel lblRisk;
    private JLabel lblValorRiesgo;
    private JPanel panelButtons;
    /**
     * panelC1 to panelC25 are the 25 selectable cells, A1 to E5 in row order, each holding one
     * centred JLabel with the cell code. The other panelC fields are header, caption or blank
     * cells that never get click handlers.
     */
    private JPanel panelC1;
    private JPanel panelC10;
    private JPanel panelC11;
    private JPanel panelC12;
    private JPanel panelC13;
    private JPanel panelC14;
    private JPanel panelC15;
    private JPanel panelC16;
    private JPanel panelC17;
    private JPanel panelC18;
    private JPanel panelC19;
    private JPanel panelC2;
    private JPanel panelC20;
    private JPanel panelC21;
    private JPanel panelC22;
    private JPanel panelC23;
    private JPanel panelC24;
    private JPanel panelC25;
    private JPanel panelC26;
    private JPanel panelC27;
    private JPanel panelC28;
    private JPanel panelC29;
    private JPanel panelC3;
    private JPanel panelC30;
    private JPanel panelC31;
    private JPanel panelC32;
    private JPanel panelC33;
    private JPanel panelC34;
    private JPanel panelC35;
    private JPanel panelC36;
    private JPanel panelC37;
    private JPanel panelC38;
    private JPanel panelC39;
    private JPanel panelC4;
    private JPanel panelC40;
    private JPanel panelC41;
    private JPanel panelC45;
    private JPanel panelC5;
    private JPanel panelC6;
    private JPanel panelC7;
    private JPanel panelC8;
    private JPanel panelC9;
    /**
     * Six-by-six grid. Each of the first five rows holds a letter header followed by five cells;
     * the last row holds a blank corner and the five occurrence headers.
     */
    private JPanel panelGrid;
    private JPanel panelMain;
    private JPanel panelRiesgo;
    private JPanel up;

    /**
     * Builds the dialog modal to the given parent. textField must be non-null, because its text is
     * read right after the layout is built.
     */
    public CritRiskMatrixDialog(JDialog parent, JTextField textField, String failureModeName) {
        // The true argument makes the dialog modal, which is what lets showMe block until the user
        // closes it.
        super(parent, true);
        // Must come first, because init18n, the seeding step and initMatrix all write to
        // components that this call creates.
        initComponents();
        // Read before anything changes, so the opening value is exactly what the field showed; a
        // field showing "B3" makes both cuadranteOriginal and cuadrante "B3".
        final String risk = textField.getText();
        this.textField = textField;
        // Runs before the seeding step because it clears lblRisk; swapping the two would blank the
        // opening value on screen. It may also set editablePanel to false, which initMatrix below
        // then honours.
        init18n(failureModeName);
        // A null or empty text leaves cuadrante and cuadranteOriginal empty and lblRisk blank. In
        // that case Cancel also reports an empty selection.
        if (risk != null) {
            if (!risk.isEmpty()) {
                cuadranteOriginal = risk;
                cuadrante = cuadranteOriginal;
                lblRisk.setText(cuadranteOriginal);
            }
        }
        // Called last, so it sees any editablePanel value that init18n changed.
        initMatrix();
    }

    /**
     * Whatever the argument, this hides Accept and relabels Cancel with Keys.Cerrar, leaving
     * Cancel and the title-bar close as the only exits, and both restore the opening value. The
     * flag itself is stored, but only initMatrix reads it, and that already ran in the
     * constructor.
     */
    public void setEditablePanel(Boolean editablePanel) {
        this.editablePanel = editablePanel;
        buttonAccept.setVisible(false);
        buttonCancel.setText(Keys.Cerrar);
    }

    /**
     * Returns the live grid shown in this dialog, not a copy. A Swing component has one parent, so
     * adding it to another container removes it from panelMain along with its cells and their
     * listeners.
     */
    public JPanel getPanelMatrix() {
        return panelGrid;
    }

    /**
     * Overwrites the initial texts from initComponents with strings looked up through Keys. It
     * also puts the failure mode name into the risk panel's titled border and picks the category
     * from the text field's component name.
     */
    private void init18n(String failureModeName) {
        // Cleared here and refilled by the constructor afterwards if the opening text is
        // non-empty.
        lblRisk.setText("");
        buttonCancel.setText(Keys.Cancelar);
        buttonAccept.setText(Keys.Aceptar);

        // The looked-up text plus ": " sits just before lblRisk in the same left-aligned flow, so
        // the risk code reads as its value.
        lblValorRiesgo.setText(Keys.get("Valor_de_riesgo") + ": ");

        // Replaces the empty-titled border set in initComponents. The new title joins the
        // looked-up label, " : " and failureModeName, in the same bold Arial 12 font.
        panelRiesgo.setBorder(javax.swing.BorderFactory.
                createTitledBorder(null, Keys.get("Modo_de_falla") + " : "
                        + failureModeName,
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", Font.BOLD, 12)));
        // Window title, looked up through Keys; the large heading inside the dialog keeps the
        // fixed text set in initComponents.
        String title = Keys.get("Asignacion_Valor_Riesgo");
        setTitle(title);
        // The literal word is turned into one-letter-per-line HTML so it runs down the narrow left
        // column. Unlike the labels around it, it is not looked up through Keys.
        lblConsecuencia.setText(transformStringToHtml("Consecuencia"));
        // Two looked-up words joined by <br> inside <html>, so the column header wraps onto two
        // lines within its cell; the fifth header is built the same way.
        lblAltamenteImprobable.setText("<html>" + Keys.get("Altamente") + "<br>" + Keys.get("Improbable") + "</html>");
        lblImprobable.setText(Keys.get("Improbable"));
        lblPosible.setText(Keys.get("Posible"));
        lblProbable.setText(Keys.get("Probable"));
        lblAltamenteProbable.setText("<html>" + Keys.get("Altamente") + "<br>" + Keys.get("Probable") + "</html>");

        lblCatastrofico.setText(Keys.get("Catastrofico"));
        lblCritico.setText(Keys.get("Critico"));
        lblGrave.setText(Keys.get("Grave"));
        lblMarginal.setText(Keys.get("Marginal"));
        lblInsignificante.setText(Keys.get("Insignicante"));

        // An exact, case-sensitive match on the field's component name picks the category key.
        // "Seguridad" and "Produccion" get their own texts, and any other non-null name falls to
        // the default.
        String category;
        if (textField != null && textField.getName() != null) {
            switch (textField.getName()) {
                case "Seguridad":
                    category = Keys.get("Seguridad_y_Ambiente");
                    break;
                case "Produccion":
                    category = Keys.get("Produccion");
                    break;
                // Any unrecognised name, including one cased differently, shows the Calidad text
                // rather than failing.
                default:
                    category = Keys.get("Calidad");
            }
        } else {
            // A field without a name gets no category text and a read-only matrix, because
            // editablePanel false stops initMatrix from adding click handlers.
            category = "";
            this.editablePanel = false;
        }
        lblCategory.setText(category);
    }

    // Builds HTML that shows the text vertically, one character per line.
    public static String transformStringToHtml(String strToTransform) {
        String ans = "<html>";
        String br = "<br>";
        // Splitting on the empty pattern yields one string per character, so "Ab" gives ["A", "b"]
        // and the result is "<html>A<br>b<br></html>" with a trailing <br>. An empty argument
        // yields [""], giving "<html><br></html>", and a null argument throws NullPointerException
        // here.
        String[] lettersArr = strToTransform.split("");
        for (String letter : lettersArr) {
            ans += letter + br;
        }
        // Swing renders a label as HTML only when its text starts with "<html>", which the first
        // line of this method guarantees.
        ans += "</html>";
        return ans;
    }

    /**
     * Sets a fixed 856 by 708 size, overriding the size pack() chose, centres the dialog on the
     * screen and shows it.
     */
    public void showMe() {
        this.setSize(856, 708);
        this.setLocationRelativeTo(null);
        // Because the dialog is modal, this call returns only after Accept, Cancel or the window
        // close has disposed it, so the caller's next statement can read getCuadrante directly.
        this.setVisible(true);
    }

    /**
     * Attaches two mouse listeners to each of the 25 selectable cells. When editablePanel is false
     * it attaches none, and the matrix only displays colours and the opening value.
     */
    private void initMatrix() {
        // Index i holds the cell in row i / 5 and column i % 5 + 1. For example panels[7] is
        // panelC8: row 7 / 5 = 1, which is B, and column 7 % 5 + 1 = 3, and its label reads "B3".
        JPanel[] panels = new JPanel[25];
        panels[0] = panelC1;
        panels[1] = panelC2;
        panels[2] = panelC3;
        panels[3] = panelC4;
        panels[4] = panelC5;
        panels[5] = panelC6;
        panels[6] = panelC7;
        panels[7] = panelC8;
        panels[8] = panelC9;
        panels[9] = panelC10;
        panels[10] = panelC11;
        panels[11] = panelC12;
        panels[12] = panelC13;
        panels[13] = panelC14;
        panels[14] = panelC15;
        panels[15] = panelC16;
        panels[16] = panelC17;
        panels[17] = panelC18;
        panels[18] = panelC19;
        panels[19] = panelC20;
        panels[20] = panelC21;
        panels[21] = panelC22;
        panels[22] = panelC23;
        panels[23] = panelC24;
        panels[24] = panelC25;

        if (editablePanel) {
            for (int i = 0; i < panels.length; i++) {
                // Built with the panel itself and Cursor.HAND_CURSOR. The header and caption cells
                // never receive this listener.
                panels[i].addMouseListener(new ListenerMouseChangeCursorOnHover(panels[i], Cursor.HAND_CURSOR));
                // One anonymous listener per cell. It reads the clicked panel from the event
                // source rather than capturing panels[i], so the same code serves all 25 cells.
                panels[i].addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent evt) {
                        // Replaces the selection and the shown value right away. Whether it
                        // survives is decided later by Accept, Cancel or the window close.
                        cuadrante = getRiskFromMatrix((JPanel) evt.getSource()).getName();
                        lblRisk.setText(cuadrante);
                    }
                });
            }
        }
    }

    /**
     * Reads the first child of the clicked cell and maps its text to the enum constant with that
     * exact name.
     */
    private CritRiskMatrixCuadrantEnum getRiskFromMatrix(JPanel cuadrante) {

        // Each of the 25 cells gets exactly one JLabel in initComponents, so index 0 is that
        // label; any other first child is only logged.
        if (cuadrante.getComponent(0) instanceof JLabel) {
            JLabel label = (JLabel) cuadrante.getComponent(0);
            // Enum.valueOf needs an exact constant name: the text "C4" must match a constant named
            // C4, or valueOf throws IllegalArgumentException inside the click handler.
            return CritRiskMatrixCuadrantEnum.valueOf(label.getText());
        } else {
            // Reports the mismatch only at debug level and returns null to the caller.
            log.debug("Error, el componente no es un JLabel");
            return null;
        }
    }

    /**
     * Accept keeps the last clicked quadrant, and Cancel or closing with the window button
     * restores the opening value.
     */
    public String getCuadrante() {
        // Empty when the field was blank and no cell was clicked. Otherwise it holds the opening
        // text or the result for the last clicked cell.
        return cuadrante;
    }

    /**
     * Builds the component tree on panelMain in a BorderLayout: title and category on top,
     * occurrence caption at the bottom, legend on the right, consequence captions on the left and
     * the grid in the centre. The risk display and buttons go below panelMain. Texts set here are
     * overwritten by init18n wherever it has a key.
     */
    private void initComponents() {

        panelMain = new JPanel();
        up = new JPanel();
        jPanel28 = new JPanel();
        jLabel49 = new JLabel();
        jPanel25 = new JPanel();
        lblCategory = new JLabel();
        abajo = new JPanel();
        jPanel23 = new JPanel();
        jPanel21 = new JPanel();
        jLabel32 = new JLabel();
        der = new JPanel();
        jPanel2 = new JPanel();
        jLabel38 = new JLabel();
        jPanel3 = new JPanel();
        jLabel39 = new JLabel();
        jPanel6 = new JPanel();
        jLabel40 = new JLabel();
        jPanel7 = new JPanel();
        jLabel41 = new JLabel();
        jPanel8 = new JPanel();
        jLabel42 = new JLabel();
        izq = new JPanel();
        content = new JPanel();
        jPanel20 = new JPanel();
        jPanel26 = new JPanel();
        jPanel27 = new JPanel();
        lblConsecuencia = new JLabel();
        espacio = new JPanel();
        jPanel24 = new JPanel();
        jPanel22 = new JPanel();
        panelC31 = new JPanel();
        lblCatastrofico = new JLabel();
        panelC37 = new JPanel();
        lblCritico = new JLabel();
        panelC38 = new JPanel();
        lblGrave = new JLabel();
        panelC39 = new JPanel();
        lblMarginal = new JLabel();
        panelC40 = new JPanel();
        lblInsignificante = new JLabel();
        panelC41 = new JPanel();
        panelGrid = new JPanel();
        panelC26 = new JPanel();
        jLabel27 = new JLabel();
        panelC1 = new JPanel();
        jLabel1 = new JLabel();
        panelC2 = new JPanel();
        jLabel2 = new JLabel();
        panelC3 = new JPanel();
        jLabel3 = new JLabel();
        panelC4 = new JPanel();
        jLabel4 = new JLabel();
        panelC5 = new JPanel();
        jLabel5 = new JLabel();
        panelC27 = new JPanel();
        jLabel28 = new JLabel();
        panelC6 = new JPanel();
        jLabel6 = new JLabel();
        panelC7 = new JPanel();
        jLabel7 = new JLabel();
        panelC8 = new JPanel();
        jLabel8 = new JLabel();
        panelC9 = new JPanel();
        jLabel10 = new JLabel();
        panelC10 = new JPanel();
        jLabel11 = new JLabel();
        panelC28 = new JPanel();
        jLabel29 = new JLabel();
        panelC11 = new JPanel();
        jLabel12 = new JLabel();
        panelC12 = new JPanel();
        jLabel13 = new JLabel();
        panelC13 = new JPanel();
        jLabel14 = new JLabel();
        panelC14 = new JPanel();
        jLabel15 = new JLabel();
        panelC15 = new JPanel();
        jLabel16 = new JLabel();
        panelC29 = new JPanel();
        jLabel30 = new JLabel();
        panelC16 = new JPanel();
        jLabel17 = new JLabel();
        panelC17 = new JPanel();
        jLabel18 = new JLabel();
        panelC18 = new JPanel();
        jLabel19 = new JLabel();
        panelC19 = new JPanel();
        jLabel20 = new JLabel();
        panelC20 = new JPanel();
        jLabel21 = new JLabel();
        panelC30 = new JPanel();
        jLabel31 = new JLabel();
        panelC21 = new JPanel();
        jLabel22 = new JLabel();
        panelC22 = new JPanel();
        jLabel23 = new JLabel();
        panelC23 = new JPanel();
        jLabel24 = new JLabel();
        panelC24 = new JPanel();
        jLabel25 = new JLabel();
        panelC25 = new JPanel();
        jLabel26 = new JLabel();
        panelC45 = new JPanel();
        panelC33 = new JPanel();
        jPanel10 = new JPanel();
        jLabel34 = new JLabel();
        jPanel11 = new JPanel();
        lblAltamenteImprobable = new JLabel();
        panelC34 = new JPanel();
        jPanel12 = new JPanel();
        jLabel35 = new JLabel();
        jPanel13 = new JPanel();
        lblImprobable = new JLabel();
        panelC36 = new JPanel();
        jPanel14 = new JPanel();
        jLabel37 = new JLabel();
        jPanel15 = new JPanel();
        lblPosible = new JLabel();
        panelC32 = new JPanel();
        jPanel16 = new JPanel();
        jLabel33 = new JLabel();
        jPanel17 = new JPanel();
        lblProbable = new JLabel();
        panelC35 = new JPanel();
        jPanel18 = new JPanel();
        jLabel36 = new JLabel();
        jPanel19 = new JPanel();
        lblAltamenteProbable = new JLabel();
        panelButtons = new JPanel();
        panelRiesgo = new JPanel();
        lblValorRiesgo = new JLabel();
        lblRisk = new JLabel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jPanel9 = new JPanel();
        buttonAccept = new JButton();
        buttonCancel = new JButton();

        // Closing via the title bar disposes the dialog and, like Cancel, resets cuadrante to the
        // opening value.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // windowClosing fires only for the title-bar close, not for the dispose() calls in the
        // button handlers, so a selection kept by Accept is not overwritten here.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                cuadrante = cuadranteOriginal;
            }
        });

        // Most containers built here get this same white background, so the space around the grid,
        // legend and captions looks like one surface.
        panelMain.setBackground(new Color(255, 255, 255));
        panelMain.setLayout(new BorderLayout());

        up.setLayout(new BorderLayout());

        jPanel28.setBackground(new Color(255, 255, 255));

        jLabel49.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        // Fixed heading text; init18n never changes it, unlike the window title it sets through
        // setTitle.
        jLabel49.setText("Matriz de riesgo");
        jPanel28.add(jLabel49);

        up.add(jPanel28, BorderLayout.NORTH);

        jPanel25.setBackground(new Color(255, 255, 255));

        lblCategory.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        lblCategory.setText("categoria");
        jPanel25.add(lblCategory);

        up.add(jPanel25, BorderLayout.CENTER);

        panelMain.add(up, BorderLayout.PAGE_START);

        // Horizontal box holding a fixed 230-pixel spacer and then the caption, which pushes the
        // caption 230 pixels in from the left edge.
        abajo.setBackground(new Color(255, 255, 255));
        abajo.setLayout(new BoxLayout(abajo, BoxLayout.LINE_AXIS));

        jPanel23.setBackground(new Color(255, 255, 255));
        jPanel23.setMaximumSize(new Dimension(230, 20));
        jPanel23.setMinimumSize(new Dimension(230, 20));
        jPanel23.setName("");
        jPanel23.setPreferredSize(new Dimension(230, 20));
        abajo.add(jPanel23);

        jPanel21.setBackground(new Color(255, 255, 255));

        jLabel32.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        // The gaps between the letters are part of the text, not a layout effect. init18n does not
        // replace this caption.
        jLabel32.setText("O c u r r e n c i a");
        jPanel21.add(jLabel32);

        abajo.add(jPanel21);

        panelMain.add(abajo, BorderLayout.SOUTH);

        // Legend column on the right, 105 pixels wide by both minimum and preferred size.
        der.setBackground(new Color(255, 255, 255));
        der.setMinimumSize(new Dimension(105, 100));
        der.setName("");
        der.setPreferredSize(new Dimension(105, 100));
        // Eight rows but only five children: GridLayout still divides the height by eight, so the
        // formula and the four levels fill the top five eighths and the rest stays empty.
        der.setLayout(new GridLayout(8, 0));

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setMinimumSize(new Dimension(70, 50));

        jLabel38.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel38.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel38.setText("R = O x C");
        jLabel38.setMaximumSize(new Dimension(100, 28));
        jLabel38.setMinimumSize(new Dimension(100, 28));
        jLabel38.setName("");
        jLabel38.setPreferredSize(new Dimension(100, 28));
        jPanel2.add(jLabel38);

        der.add(jPanel2);

        jPanel3.setBackground(new Color(255, 255, 255));

        // The legend backgrounds use the same four colours as the cells: red, yellow, blue and new
        // Color(0, 153, 0). A JLabel paints its background only when opaque, which is why each
        // legend label calls setOpaque(true).
        jLabel39.setBackground(Color.red);
        jLabel39.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel39.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel39.setText("MUY ALTO");
        jLabel39.setMaximumSize(new Dimension(60, 28));
        jLabel39.setMinimumSize(new Dimension(60, 28));
        jLabel39.setName("");
        jLabel39.setOpaque(true);
        jLabel39.setPreferredSize(new Dimension(60, 28));
        jPanel3.add(jLabel39);

        der.add(jPanel3);

        jPanel6.setBackground(new Color(255, 255, 255));

        jLabel40.setBackground(Color.yellow);
        jLabel40.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel40.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel40.setText("ALTO");
        jLabel40.setMaximumSize(new Dimension(60, 28));
        jLabel40.setMinimumSize(new Dimension(60, 28));
        jLabel40.setOpaque(true);
        jLabel40.setPreferredSize(new Dimension(60, 28));
        jPanel6.add(jLabel40);

        der.add(jPanel6);

        jPanel7.setBackground(new Color(255, 255, 255));

        jLabel41.setBackground(Color.blue);
        jLabel41.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel41.setForeground(new Color(255, 255, 255));
        jLabel41.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel41.setText("MEDIO");
        jLabel41.setMaximumSize(new Dimension(60, 28));
        jLabel41.setMinimumSize(new Dimension(60, 28));
        jLabel41.setOpaque(true);
        jLabel41.setPreferredSize(new Dimension(60, 28));
        jPanel7.add(jLabel41);

        der.add(jPanel7);

        jPanel8.setBackground(new Color(255, 255, 255));

        jLabel42.setBackground(new Color(0, 153, 0));
        jLabel42.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel42.setForeground(new Color(255, 255, 255));
        jLabel42.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel42.setText("BAJO");
        jLabel42.setMaximumSize(new Dimension(60, 28));
        jLabel42.setMinimumSize(new Dimension(60, 28));
        jLabel42.setOpaque(true);
        jLabel42.setPreferredSize(new Dimension(60, 28));
        jPanel8.add(jLabel42);

        der.add(jPanel8);

        panelMain.add(der, BorderLayout.EAST);

        // Left column: an 8-pixel gap, the vertical consequence caption over a spacer, a 20-pixel
        // gap, and then the six-row column of severity names.
        izq.setBackground(new Color(255, 255, 255));
        izq.setLayout(new BoxLayout(izq, BoxLayout.Y_AXIS));

        content.setLayout(new BoxLayout(content, BoxLayout.LINE_AXIS));

        jPanel20.setBackground(new Color(255, 255, 255));
        jPanel20.setMinimumSize(new Dimension(8, 10));
        jPanel20.setName("");
        jPanel20.setPreferredSize(new Dimension(8, 10));
        content.add(jPanel20);

        jPanel26.setBackground(new Color(255, 255, 255));
        jPanel26.setLayout(new BoxLayout(jPanel26, BoxLayout.Y_AXIS));

        jPanel27.setBackground(new Color(255, 255, 255));
        jPanel27.setLayout(new BorderLayout());

        // Its preferred width is fixed at 25 pixels, matching the one-letter-per-line vertical
        // text that init18n sets.
        lblConsecuencia.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        lblConsecuencia.setHorizontalAlignment(SwingConstants.CENTER);
        lblConsecuencia.setText("Consecuencia");
        lblConsecuencia.setHorizontalTextPosition(SwingConstants.CENTER);
        lblConsecuencia.setMaximumSize(new Dimension(25, 17));
        lblConsecuencia.setMinimumSize(new Dimension(25, 17));
        lblConsecuencia.setPreferredSize(new Dimension(25, 17));
        jPanel27.add(lblConsecuencia, BorderLayout.CENTER);

        jPanel26.add(jPanel27);

        // Spacer under the caption. Its minimum and maximum size of 206 by 124 make the vertical
        // BoxLayout hold it at 124 pixels tall.
        espacio.setBackground(new Color(255, 255, 255));
        espacio.setMaximumSize(new Dimension(206, 124));
        espacio.setMinimumSize(new Dimension(206, 124));
        espacio.setName("");
        espacio.setPreferredSize(new Dimension(50, 50));
        jPanel26.add(espacio);

        content.add(jPanel26);

        jPanel24.setBackground(new Color(255, 255, 255));
        jPanel24.setMinimumSize(new Dimension(20, 10));
        jPanel24.setPreferredSize(new Dimension(20, 10));
        content.add(jPanel24);

        jPanel22.setBackground(new Color(255, 255, 255));
        // Six rows in one column, since a column count of zero lets the child count decide: five
        // severity names and a blank, matching the grid's six rows.
        jPanel22.setLayout(new GridLayout(6, 0));

        panelC31.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC31.setLayout(new BorderLayout());

        lblCatastrofico.setHorizontalAlignment(SwingConstants.CENTER);
        lblCatastrofico.setText("Catastrófico");
        panelC31.add(lblCatastrofico, BorderLayout.CENTER);

        jPanel22.add(panelC31);

        panelC37.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC37.setLayout(new BorderLayout());

        lblCritico.setHorizontalAlignment(SwingConstants.CENTER);
        lblCritico.setText("Crítico");
        panelC37.add(lblCritico, BorderLayout.CENTER);

        jPanel22.add(panelC37);

        panelC38.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC38.setLayout(new BorderLayout());

        lblGrave.setHorizontalAlignment(SwingConstants.CENTER);
        lblGrave.setText("Grave");
        panelC38.add(lblGrave, BorderLayout.CENTER);

        jPanel22.add(panelC38);

        panelC39.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC39.setLayout(new BorderLayout());

        lblMarginal.setHorizontalAlignment(SwingConstants.CENTER);
        lblMarginal.setText("Marginal");
        panelC39.add(lblMarginal, BorderLayout.CENTER);

        jPanel22.add(panelC39);

        panelC40.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC40.setLayout(new BorderLayout());

        lblInsignificante.setHorizontalAlignment(SwingConstants.CENTER);
        lblInsignificante.setText("Insignificante");
        panelC40.add(lblInsignificante, BorderLayout.CENTER);

        jPanel22.add(panelC40);

        // Blank sixth row, level with the grid's row of occurrence headers.
        panelC41.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC41.setLayout(new BorderLayout());
        jPanel22.add(panelC41);

        content.add(jPanel22);

        izq.add(content);

        panelMain.add(izq, BorderLayout.WEST);

        panelGrid.setBackground(new Color(255, 255, 255));
        // With rows set, GridLayout derives the columns from the child count: 36 children over 6
        // rows gives 6 columns. Adding or removing a child therefore reflows every cell.
        panelGrid.setLayout(new GridLayout(6, 6));

        // Row header cells take the look-and-feel colour "Button.highlight" and have no border or
        // click handler.
        panelC26.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC26.setLayout(new BorderLayout());

        jLabel27.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel27.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel27.setText("A");
        panelC26.add(jLabel27, BorderLayout.CENTER);

        panelGrid.add(panelC26);

        // Each selectable cell has a black line border and one centred JLabel. getRiskFromMatrix
        // turns that label's text into an enum constant, so the text must stay identical to a
        // constant name.
        panelC1.setBackground(Color.yellow);
        panelC1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC1.setLayout(new BorderLayout());

        jLabel1.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("A1");
        panelC1.add(jLabel1, BorderLayout.CENTER);

        panelGrid.add(panelC1);

        panelC2.setBackground(Color.yellow);
        panelC2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC2.setLayout(new BorderLayout());

        jLabel2.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("A2");
        panelC2.add(jLabel2, BorderLayout.CENTER);

        panelGrid.add(panelC2);

        // On red, blue and green cells the code text is white; on yellow cells it keeps the
        // default foreground.
        panelC3.setBackground(Color.red);
        panelC3.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC3.setLayout(new BorderLayout());

        jLabel3.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel3.setForeground(Color.white);
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("A3");
        panelC3.add(jLabel3, BorderLayout.CENTER);

        panelGrid.add(panelC3);

        panelC4.setBackground(Color.red);
        panelC4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC4.setLayout(new BorderLayout());

        jLabel4.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel4.setForeground(Color.white);
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("A4");
        panelC4.add(jLabel4, BorderLayout.CENTER);

        panelGrid.add(panelC4);

        panelC5.setBackground(Color.red);
        panelC5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC5.setLayout(new BorderLayout());

        jLabel5.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel5.setForeground(Color.white);
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("A5");
        panelC5.add(jLabel5, BorderLayout.CENTER);

        panelGrid.add(panelC5);

        panelC27.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC27.setLayout(new BorderLayout());

        jLabel28.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel28.setText("B");
        panelC27.add(jLabel28, BorderLayout.CENTER);

        panelGrid.add(panelC27);

        panelC6.setBackground(Color.blue);
        panelC6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC6.setLayout(new BorderLayout());

        jLabel6.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel6.setForeground(Color.white);
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("B1");
        panelC6.add(jLabel6, BorderLayout.CENTER);

        panelGrid.add(panelC6);

        panelC7.setBackground(Color.blue);
        panelC7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC7.setLayout(new BorderLayout());

        jLabel7.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel7.setForeground(Color.white);
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText("B2");
        panelC7.add(jLabel7, BorderLayout.CENTER);

        panelGrid.add(panelC7);

        panelC8.setBackground(Color.yellow);
        panelC8.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC8.setLayout(new BorderLayout());

        jLabel8.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setText("B3");
        panelC8.add(jLabel8, BorderLayout.CENTER);

        panelGrid.add(panelC8);

        panelC9.setBackground(Color.yellow);
        panelC9.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC9.setLayout(new BorderLayout());

        jLabel10.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel10.setText("B4");
        panelC9.add(jLabel10, BorderLayout.CENTER);

        panelGrid.add(panelC9);

        panelC10.setBackground(Color.red);
        panelC10.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC10.setLayout(new BorderLayout());

        jLabel11.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel11.setForeground(Color.white);
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("B5");
        panelC10.add(jLabel11, BorderLayout.CENTER);

        panelGrid.add(panelC10);

        panelC28.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC28.setLayout(new BorderLayout());

        jLabel29.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel29.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel29.setText("C");
        panelC28.add(jLabel29, BorderLayout.CENTER);

        panelGrid.add(panelC28);

        panelC11.setBackground(new Color(0, 153, 0));
        panelC11.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC11.setLayout(new BorderLayout());

        jLabel12.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel12.setForeground(Color.white);
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("C1");
        panelC11.add(jLabel12, BorderLayout.CENTER);

        panelGrid.add(panelC11);

        panelC12.setBackground(Color.blue);
        panelC12.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC12.setLayout(new BorderLayout());

        jLabel13.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel13.setForeground(Color.white);
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("C2");
        panelC12.add(jLabel13, BorderLayout.CENTER);

        panelGrid.add(panelC12);

        panelC13.setBackground(Color.blue);
        panelC13.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC13.setLayout(new BorderLayout());

        jLabel14.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel14.setForeground(Color.white);
        jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel14.setText("C3");
        panelC13.add(jLabel14, BorderLayout.CENTER);

        panelGrid.add(panelC13);

        panelC14.setBackground(Color.yellow);
        panelC14.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC14.setLayout(new BorderLayout());

        jLabel15.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel15.setText("C4");
        panelC14.add(jLabel15, BorderLayout.CENTER);

        panelGrid.add(panelC14);

        panelC15.setBackground(Color.yellow);
        panelC15.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC15.setLayout(new BorderLayout());

        jLabel16.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel16.setText("C5");
        panelC15.add(jLabel16, BorderLayout.CENTER);

        panelGrid.add(panelC15);

        panelC29.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC29.setLayout(new BorderLayout());

        jLabel30.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel30.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel30.setText("D");
        panelC29.add(jLabel30, BorderLayout.CENTER);

        panelGrid.add(panelC29);

        panelC16.setBackground(new Color(0, 153, 0));
        panelC16.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC16.setLayout(new BorderLayout());

        jLabel17.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel17.setForeground(Color.white);
        jLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel17.setText("D1");
        panelC16.add(jLabel17, BorderLayout.CENTER);

        panelGrid.add(panelC16);

        panelC17.setBackground(new Color(0, 153, 0));
        panelC17.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC17.setLayout(new BorderLayout());

        jLabel18.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel18.setForeground(Color.white);
        jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel18.setText("D2");
        panelC17.add(jLabel18, BorderLayout.CENTER);

        panelGrid.add(panelC17);

        panelC18.setBackground(Color.blue);
        panelC18.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC18.setLayout(new BorderLayout());

        jLabel19.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel19.setForeground(Color.white);
        jLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel19.setText("D3");
        panelC18.add(jLabel19, BorderLayout.CENTER);

        panelGrid.add(panelC18);

        panelC19.setBackground(Color.blue);
        panelC19.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC19.setLayout(new BorderLayout());

        jLabel20.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel20.setForeground(Color.white);
        jLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel20.setText("D4");
        panelC19.add(jLabel20, BorderLayout.CENTER);

        panelGrid.add(panelC19);

        panelC20.setBackground(Color.blue);
        panelC20.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC20.setLayout(new BorderLayout());

        jLabel21.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel21.setForeground(Color.white);
        jLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel21.setText("D5");
        panelC20.add(jLabel21, BorderLayout.CENTER);

        panelGrid.add(panelC20);

        panelC30.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC30.setLayout(new BorderLayout());

        jLabel31.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel31.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel31.setText("E");
        panelC30.add(jLabel31, BorderLayout.CENTER);

        panelGrid.add(panelC30);

        panelC21.setBackground(new Color(0, 153, 0));
        panelC21.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC21.setLayout(new BorderLayout());

        jLabel22.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel22.setForeground(Color.white);
        jLabel22.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel22.setText("E1");
        panelC21.add(jLabel22, BorderLayout.CENTER);

        panelGrid.add(panelC21);

        panelC22.setBackground(new Color(0, 153, 0));
        panelC22.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC22.setLayout(new BorderLayout());

        jLabel23.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel23.setForeground(Color.white);
        jLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel23.setText("E2");
        panelC22.add(jLabel23, BorderLayout.CENTER);

        panelGrid.add(panelC22);

        panelC23.setBackground(new Color(0, 153, 0));
        panelC23.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC23.setLayout(new BorderLayout());

        jLabel24.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel24.setForeground(Color.white);
        jLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel24.setText("E3");
        panelC23.add(jLabel24, BorderLayout.CENTER);

        panelGrid.add(panelC23);

        panelC24.setBackground(new Color(0, 153, 0));
        panelC24.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC24.setLayout(new BorderLayout());

        jLabel25.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel25.setForeground(Color.white);
        jLabel25.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel25.setText("E4");
        panelC24.add(jLabel25, BorderLayout.CENTER);

        panelGrid.add(panelC24);

        panelC25.setBackground(Color.blue);
        panelC25.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        panelC25.setLayout(new BorderLayout());

        jLabel26.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel26.setForeground(Color.white);
        jLabel26.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel26.setText("E5");
        panelC25.add(jLabel26, BorderLayout.CENTER);

        panelGrid.add(panelC25);

        panelC45.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC45.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                panelC45MouseClicked(evt);
            }
        });
        panelGrid.add(panelC45);

        // Column headers: each stacks a number panel over a description panel in a vertical box,
        // and init18n replaces the description texts with looked-up ones.
        panelC33.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC33.setLayout(new BoxLayout(panelC33, BoxLayout.Y_AXIS));

        jPanel10.setBackground(new Color(255, 255, 255));

        jLabel34.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel34.setText("1");
        jPanel10.add(jLabel34);

        panelC33.add(jPanel10);

        jPanel11.setBackground(new Color(255, 255, 255));

        lblAltamenteImprobable.setHorizontalAlignment(SwingConstants.CENTER);
        lblAltamenteImprobable.setText("txt");
        jPanel11.add(lblAltamenteImprobable);

        panelC33.add(jPanel11);

        panelGrid.add(panelC33);

        panelC34.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC34.setLayout(new BoxLayout(panelC34, BoxLayout.Y_AXIS));

        jPanel12.setBackground(new Color(255, 255, 255));

        jLabel35.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel35.setText("2");
        jPanel12.add(jLabel35);

        panelC34.add(jPanel12);

        jPanel13.setBackground(new Color(255, 255, 255));

        lblImprobable.setHorizontalAlignment(SwingConstants.CENTER);
        lblImprobable.setText("txt2");
        jPanel13.add(lblImprobable);

        panelC34.add(jPanel13);

        panelGrid.add(panelC34);

        panelC36.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC36.setLayout(new BoxLayout(panelC36, BoxLayout.Y_AXIS));

        jPanel14.setBackground(new Color(255, 255, 255));

        jLabel37.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel37.setText("3");
        jPanel14.add(jLabel37);

        panelC36.add(jPanel14);

        jPanel15.setBackground(new Color(255, 255, 255));

        lblPosible.setHorizontalAlignment(SwingConstants.CENTER);
        lblPosible.setText("txt3");
        jPanel15.add(lblPosible);

        panelC36.add(jPanel15);

        panelGrid.add(panelC36);

        panelC32.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC32.setLayout(new BoxLayout(panelC32, BoxLayout.Y_AXIS));

        jPanel16.setBackground(new Color(255, 255, 255));

        jLabel33.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel33.setText("4");
        jPanel16.add(jLabel33);

        panelC32.add(jPanel16);

        jPanel17.setBackground(new Color(255, 255, 255));

        lblProbable.setHorizontalAlignment(SwingConstants.CENTER);
        lblProbable.setText("txt4");
        jPanel17.add(lblProbable);

        panelC32.add(jPanel17);

        panelGrid.add(panelC32);

        panelC35.setBackground(UIManager.getDefaults().getColor("Button.highlight"));
        panelC35.setLayout(new BoxLayout(panelC35, BoxLayout.Y_AXIS));

        jPanel18.setBackground(new Color(255, 255, 255));

        jLabel36.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        jLabel36.setText("5");
        jPanel18.add(jLabel36);

        panelC35.add(jPanel18);

        jPanel19.setBackground(new Color(255, 255, 255));

        lblAltamenteProbable.setHorizontalAlignment(SwingConstants.CENTER);
        lblAltamenteProbable.setText("txt5");
        jPanel19.add(lblAltamenteProbable);

        panelC35.add(jPanel19);

        panelGrid.add(panelC35);

        // In the centre the grid takes whatever space the top, bottom and side panels leave once
        // showMe fixes the dialog size.
        panelMain.add(panelGrid, BorderLayout.CENTER);

        getContentPane().add(panelMain, BorderLayout.CENTER);

        // Bottom strip outside panelMain, with the titled risk panel on the left and the buttons
        // on the right.
        panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.LINE_AXIS));

        // Border with an empty title; init18n swaps it for one naming the failure mode, in the
        // same font.
        panelRiesgo.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        panelRiesgo.setLayout(new FlowLayout(FlowLayout.LEFT));

        lblValorRiesgo.setText("<Valor de Riesgo>:");
        panelRiesgo.add(lblValorRiesgo);

        // init18n clears this text, and the constructor then writes the opening value if there is
        // one.
        lblRisk.setText("(value)");
        panelRiesgo.add(lblRisk);
        panelRiesgo.add(jPanel4);
        panelRiesgo.add(jPanel5);

        panelButtons.add(panelRiesgo);

        jPanel9.setAlignmentY(0.0F);
        jPanel9.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // init18n sets the looked-up Accept and Cancel labels, and setEditablePanel may later hide
        // Accept and relabel Cancel.
        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        jPanel9.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        jPanel9.add(buttonCancel);


        panelButtons.add(jPanel9);

        // The button strip goes SOUTH of the content pane, below panelMain, which sits in CENTER
        // and absorbs any extra height.
        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Sizes the dialog to its contents, but showMe then sets a fixed size, so this size lasts
        // only until showMe runs.
        pack();
    }

    /**
     * Restores the opening value before disposing, so a caller reading getCuadrante sees no change
     * even after cells were clicked.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {
        cuadrante = cuadranteOriginal;
        dispose();
    }

    /**
     * Only disposes; cuadrante keeps the last clicked cell's result, or the opening value if
     * nothing was clicked.
     */
    private void buttonAcceptActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void panelC45MouseClicked(MouseEvent evt) {

    }

}
