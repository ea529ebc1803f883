/*
 * Shows a modal dialog that builds a list of intervals and returns it to the caller. The upper
 * half edits an IntervalsCreatorData through a parameters table, a step table and a step-duration
 * table. Generate passes that data to IntervalsCreator.create and appends the named results to the
 * intervals table below. Add, Remove, Sort and Clean edit the table's list directly. Changing the
 * date pattern or the from/to checkboxes renames every listed interval. Ok accepts the list only
 * if each interval ends after it starts, stores it in result and disposes; Close leaves result
 * null, so callers read getResult after showMe returns.
 */
package cl.cgs.rmes.ide.periods.intervalcreator;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.periods.datepattern.DatePattern;
import cl.cgs.rmes.ide.periods.datepattern.DatePatternDialog;
import cl.cgs.rmes.ide.periods.intervalcreator.model.IntervalsCreator;
import cl.cgs.rmes.ide.periods.intervalcreator.model.IntervalsCreatorData;
import cl.cgs.rmes.ide.periods.intervalcreator.model.IntervalsCreatorException;
import cl.cgs.rmes.ide.periods.intervalcreator.model.IntervalsCreatorUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.RmesTable;
import cl.cgs.rmes.utilities.components.rmestable.RmesTablePanel;
import cl.cgs.rmes.utilities.converter.IntervalConverter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.WindowConstants;

public class IntervalsCreatorDialog extends JDialog {

    /**
     * Owner window, kept so the date pattern dialog can be opened with the same parent.
     */
    private final Window window;
    /**
     * Generator parameters shared by the parameter tables and the duration checkboxes; Generate
     * reads it only when the button is clicked, so every edit made before that click counts.
     */
    private IntervalsCreatorData data;
    private IntervalsCreatorDialogTableModelIntervals tableModelIntervals;
    private RmesTablePanel tablePanelIntervals;
    private IntervalsCreatorDialogTableModelParameters tableModelGenerator;
    private RmesTablePanel tablePanelParameters;
    /**
     * Wraps the step measure object taken from data, so edits in this table act on the same object
     * that Generate checks for zero.
     */
    private IntervalsCreatorDialogTableModelTimeMessure tableModelEach;
    private RmesTablePanel tablePanelEach;
    /**
     * Wraps data's duration measure; it is only editable while the duration checkbox is selected.
     */
    private IntervalsCreatorDialogTableModelTimeMessure tableModelDuration;
    private RmesTablePanel tablePanelDuration;
    /**
     * Date pattern used to build interval names; it starts with day, month and year fields and is
     * replaced by the result of the pattern dialog.
     */
    private DatePattern pattern = new DatePattern("dd", "MM", "yy", "", "", "");
    /**
     * Stays null until Ok succeeds; a null value after the dialog closes means the user closed or
     * cancelled without accepting.
     */
    private List<IInterval> result = null;

    public IntervalsCreatorDialog(Window owner) {
        // Without dates, the generator data is based on the current moment.
        this(owner, new IntervalsCreatorData(new Date()));
    }

    public IntervalsCreatorDialog(Window owner, Date baseDate) {
        this(owner, new IntervalsCreatorData(baseDate));
    }

    public IntervalsCreatorDialog(Window owner, Date start, Date end) {
        this(owner, new IntervalsCreatorData(start, end));
    }

    /**
     * Every other constructor ends here. The order matters: initComponents creates the widgets,
     * initI18NResources replaces their placeholder texts and initValues builds the table models
     * inside the empty panels.
     */
    public IntervalsCreatorDialog(Window owner, IntervalsCreatorData data) {
        // APPLICATION_MODAL blocks the rest of the application, and setVisible(true) in showMe
        // does not return until the dialog is disposed.
        super(owner, Keys.get("Editor_de_grupos_de_periodos"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = owner;
        this.data = data;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
        // These texts replace the angle-bracket placeholders that initComponents sets on the same
        // components.
        buttonGenerate.setText(Keys.get("Generar"));
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);

        buttonAdd.setText(Keys.get("Agregar"));
        buttonRemove.setText(Keys.get("Eliminar"));
        buttonSort.setText(Keys.get("Ordenar"));
        buttonClean.setText(Keys.get("Limpiar"));
        buttonGenerate.setToolTipText(Keys.get("Generar_un_grupo_de_periodos_segun_los_parametros_configurados"));
        buttonOk.setToolTipText(Keys.get("Cerrar_con_los_cambios_realizados"));
        buttonClose.setToolTipText(Keys.get("Cerrar_sin_realizar_cambios"));

        buttonAdd.setToolTipText(Keys.get("Agrega_un_nuevo_intervalo"));
        buttonRemove.setToolTipText(Keys.get("Elimina_los_intervalos_seleccionados"));
        buttonSort.setToolTipText(Keys.get("Ordenar_los_intervalos_segun_fecha_de_inicio"));
        buttonClean.setToolTipText(Keys.get("Remover_todos_los_intervalos_de_la_tabla"));

        labelLimitDatesKeys.setText(Keys.get("Fechas_limites"));
        checkDurationActive.setText(Keys.get("Activar"));
        checkDurationBackward.setText(Keys.get("Media_Movil"));
        labelName.setText(Keys.get("Nombre"));

        checkFrom.setText(Keys.get("Desde"));
        checkTo.setText(Keys.get("Hasta"));

        // The titled borders created with placeholder titles in initComponents get their
        // translated titles here.
        Utilities.setTitledBorderText(panelntervalsArea, Keys.get("Intervalos"));
        Utilities.setTitledBorderText(panelParameters, Keys.get("Parametros"));
        Utilities.setTitledBorderText(panelEach, Keys.get("Paso"));
        Utilities.setTitledBorderText(panelDuration, Keys.get("Duracion_del_Paso"));

    }

    /**
     * Initialize the components with the model values, include table models
     * initialization
     */
    private void initValues() {

        // The intervals table starts empty; setIntervals, Generate or Add fill it later.
        tableModelIntervals = new IntervalsCreatorDialogTableModelIntervals(Configuration.getInstance().getConfigurationGeneral().getWorkdayTime());
        tablePanelIntervals = new RmesTablePanel(tableModelIntervals);
        panelIntervalsTableArea.add(tablePanelIntervals);

        tableModelGenerator = new IntervalsCreatorDialogTableModelParameters(Configuration.getInstance().getConfigurationGeneral().getWorkdayTime());
        // The data must be set before the panel wraps the model, so the table first shows the
        // values passed to the constructor.
        tableModelGenerator.setData(data);
        tablePanelParameters = new RmesTablePanel(tableModelGenerator);
        panelParametersTableArea.add(tablePanelParameters);
        // Tooltip follows the row under the pointer: rows 0 to 3 get a name and a description. Any
        // other row, including -1 when the pointer is below the last row, leaves both strings
        // empty, so the tooltip reads ": ".
        tablePanelParameters.getTable().addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                RmesTable table = tablePanelParameters.getTable();
                int row = table.rowAtPoint(e.getPoint());
                String key = "", value = "";
                switch (row) {
                    case 0:
                        key = Keys.get("Desde");
                        value = Keys.get("Momento_desde_el_cual_se_generaran_intervalos");
                        break;
                    case 1:
                        key = Keys.get("Hasta");
                        value = Keys.get("Tope_para_generacion_de_intervalos");
                        break;
                    case 2:
                        key = Keys.get("Metrica");
                        value = Keys.get("Cada_cuanto_tiempo_se_creara_un_nuevo_intervalo");
                        break;
                    case 3:
                        key = Keys.get("Duracion");
                        value = Keys.get("Longitud_de_cada_intervalo");
                        break;
                }
                table.setToolTipText(String.format("%s: %s", key, value));
            }
        });
        // The step and duration tables get the measure objects themselves, not values, so edits
        // stay tied to data.
        tableModelEach = new IntervalsCreatorDialogTableModelTimeMessure(data.getMetricByPeriod().getEach());
        tablePanelEach = new RmesTablePanel(tableModelEach);
        panelEachTableArea.add(tablePanelEach);
        tableModelDuration = new IntervalsCreatorDialogTableModelTimeMessure(data.getMetricByPeriod().getDuration());
        tablePanelDuration = new RmesTablePanel(tableModelDuration);
        panelDurationTableArea.add(tablePanelDuration);
        // The checkboxes mirror the stored flags. enableDurationComponents must run after
        // tableModelDuration and tablePanelDuration exist, because it uses both.
        checkDurationActive.setSelected(data.getMetricByPeriod().isDurationActive());
        checkDurationBackward.setSelected(data.getMetricByPeriod().isBackwardActive());
        enableDurationComponents(data.getMetricByPeriod().isDurationActive());

        // Both boxes start selected, so new names include the from part and the to part.
        checkFrom.setSelected(true);
        checkTo.setSelected(true);
        buttonPattern.setText(pattern.format());

        // The limit dates row stays hidden unless setDateLimits gets two dates.
        panelLimitDatesArea.setVisible(false);

    }

    /**
     * Shows the allowed range as text only; nothing in this dialog checks generated intervals
     * against it. If either date is null, the row keeps its current visibility and labels.
     */
    public void setDateLimits(Date start, Date end) {
        if (start != null && end != null) {
            panelLimitDatesArea.setVisible(true);
            labelLimitFrom.setText(DateFormatRmes.getInstance().format(start));
            labelLimitTo.setText(DateFormatRmes.getInstance().format(end));
        }
    }

    /**
     * Fixed size of 800 by 650 that replaces the packed size; a null reference centres the dialog
     * on screen. Because the dialog is modal, this call blocks until Ok or Close disposes it.
     */
    public void showMe() {
        this.setSize(800, 650);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Replaces the table's list outright; these intervals are neither renamed nor checked against
     * the 366 limit that Generate and Add enforce.
     */
    public void setIntervals(List<IInterval> intervalList) {
        tableModelIntervals.setIntervals(intervalList);
        tableModelIntervals.fireTableDataChanged();
    }

    public List<IInterval> getResult() {
        return result;
    }

    /**
     * Turning duration off also disables the moving-average box and the duration table, and clears
     * its selection so no cell stays highlighted in a disabled table.
     */
    private void enableDurationComponents(boolean enable) {
        checkDurationBackward.setEnabled(enable);
        tableModelDuration.setEnabled(enable);
        tablePanelDuration.getTable().setEnabled(enable);
        tablePanelDuration.getTable().clearSelection();
    }

    /**
     * Builds one converter from the pattern's from part and to part, each formatted according to
     * whether its checkbox is selected. It overwrites the name of every interval in the given list
     * in place, then refreshes the table. Generate calls it on new intervals before they join the
     * table, and the pattern handlers call it on the table's own list.
     */
    public void updateIntervalNamePattern(List<IInterval> intervals) {
        IntervalConverter formatter = new IntervalConverter(pattern.format(checkFrom.isSelected()), pattern.format(checkTo.isSelected()));
        for (IInterval i : intervals) {
            i.setName(formatter.format(i));
        }
        tableModelIntervals.fireTableDataChanged();
    }

    /**
     * Builds the layout. A vertical split holds the generator area on top, with three titled
     * panels side by side above a row for limit dates and the Clean and Generate buttons. The
     * bottom holds the intervals table with a column of buttons and the name pattern row. Ok and
     * Close sit below the split.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new JSplitPane();
        panelGeneratorArea = new JPanel();
        jPanel1 = new JPanel();
        panelParameters = new JPanel();
        panelParametersTableArea = new JPanel();
        panelParametersParameters = new JPanel();
        panelEach = new JPanel();
        panelEachTableArea = new JPanel();
        panelEachParameters = new JPanel();
        panelDuration = new JPanel();
        panelDurationTableArea = new JPanel();
        panelDurationParameters = new JPanel();
        checkDurationActive = new JCheckBox();
        checkDurationBackward = new JCheckBox();
        jPanel2 = new JPanel();
        panelLimitDatesArea = new JPanel();
        labelLimitDatesKeys = new JLabel();
        jLabel3 = new JLabel();
        labelLimitFrom = new JLabel();
        jLabel5 = new JLabel();
        labelLimitTo = new JLabel();
        jPanel4 = new JPanel();
        buttonClean = new JButton();
        buttonGenerate = new JButton();
        panelntervalsArea = new JPanel();
        panelIntervalsTableArea = new JPanel();
        panelIntervalsButtonsArea = new JPanel();
        buttonAdd = new JButton();
        buttonRemove = new JButton();
        buttonSort = new JButton();
        panelIntervalsPattern = new JPanel();
        labelName = new JLabel();
        labelPattern = new JLabel();
        checkFrom = new JCheckBox();
        jLabel1 = new JLabel();
        checkTo = new JCheckBox();
        buttonPattern = new JButton();
        panelButtonsArea = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing from the window frame only disposes the dialog, so result keeps whatever value
        // it has, which is null unless Ok succeeded.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // A divider at 250 pixels gives the generator tables the upper part and the intervals
        // table the rest.
        split.setDividerLocation(250);
        split.setDividerSize(5);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);

        panelGeneratorArea.setLayout(new BorderLayout());

        // LINE_AXIS places the parameters, step and duration panels next to each other, each able
        // to grow up to 2000 pixels.
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

        panelParameters.setBorder(BorderFactory.createTitledBorder("<Parametros>"));
        panelParameters.setMaximumSize(new Dimension(2000, 2000));
        panelParameters.setMinimumSize(new Dimension(20, 20));
        panelParameters.setPreferredSize(new Dimension(350, 200));
        panelParameters.setLayout(new BorderLayout());

        panelParametersTableArea.setLayout(new BoxLayout(panelParametersTableArea, BoxLayout.LINE_AXIS));
        panelParameters.add(panelParametersTableArea, BorderLayout.CENTER);

        panelParametersParameters.setMinimumSize(new Dimension(10, 33));
        panelParametersParameters.setPreferredSize(new Dimension(10, 33));
        panelParametersParameters.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelParameters.add(panelParametersParameters, BorderLayout.SOUTH);

        jPanel1.add(panelParameters);

        panelEach.setBorder(BorderFactory.createTitledBorder("<Paso>"));
        panelEach.setMaximumSize(new Dimension(2000, 2000));
        panelEach.setMinimumSize(new Dimension(20, 20));
        panelEach.setPreferredSize(new Dimension(300, 200));
        panelEach.setLayout(new BorderLayout());

        panelEachTableArea.setLayout(new BoxLayout(panelEachTableArea, BoxLayout.LINE_AXIS));
        panelEach.add(panelEachTableArea, BorderLayout.CENTER);

        panelEachParameters.setMinimumSize(new Dimension(10, 33));
        panelEachParameters.setPreferredSize(new Dimension(10, 33));
        panelEachParameters.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelEach.add(panelEachParameters, BorderLayout.SOUTH);

        jPanel1.add(panelEach);

        panelDuration.setBorder(BorderFactory.createTitledBorder("<Duracion_del_paso>"));
        panelDuration.setMaximumSize(new Dimension(2000, 2000));
        panelDuration.setMinimumSize(new Dimension(20, 20));
        panelDuration.setPreferredSize(new Dimension(300, 200));
        panelDuration.setLayout(new BorderLayout());

        panelDurationTableArea.setLayout(new BoxLayout(panelDurationTableArea, BoxLayout.LINE_AXIS));
        panelDuration.add(panelDurationTableArea, BorderLayout.CENTER);

        panelDurationParameters.setLayout(new FlowLayout(FlowLayout.LEFT));

        checkDurationActive.setText("<Activar>");
        checkDurationActive.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkDurationActiveActionPerformed(evt);
            }
        });
        panelDurationParameters.add(checkDurationActive);

        checkDurationBackward.setText("<Media_Movil>");
        checkDurationBackward.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkDurationBackwardActionPerformed(evt);
            }
        });
        panelDurationParameters.add(checkDurationBackward);

        panelDuration.add(panelDurationParameters, BorderLayout.SOUTH);

        jPanel1.add(panelDuration);

        panelGeneratorArea.add(jPanel1, BorderLayout.CENTER);

        jPanel2.setLayout(new BorderLayout());

        // Row for the allowed date range, shown only by setDateLimits.
        panelLimitDatesArea.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelLimitDatesKeys.setText("<Fechas_Limites>");
        panelLimitDatesArea.add(labelLimitDatesKeys);

        jLabel3.setText(":");
        panelLimitDatesArea.add(jLabel3);

        labelLimitFrom.setText("<from>");
        panelLimitDatesArea.add(labelLimitFrom);

        jLabel5.setText(" - ");
        panelLimitDatesArea.add(jLabel5);

        labelLimitTo.setText("<to>");
        panelLimitDatesArea.add(labelLimitTo);

        // Limit dates go to the left and the Clean and Generate buttons to the right of the same
        // row.
        jPanel2.add(panelLimitDatesArea, BorderLayout.WEST);

        jPanel4.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClean.setText("<Limpiar>");
        buttonClean.setMaximumSize(new Dimension(115, 25));
        buttonClean.setMinimumSize(new Dimension(115, 25));
        buttonClean.setPreferredSize(new Dimension(115, 25));
        buttonClean.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCleanActionPerformed(evt);
            }
        });
        jPanel4.add(buttonClean);

        buttonGenerate.setText("<Generar>");
        buttonGenerate.setMaximumSize(new Dimension(115, 25));
        buttonGenerate.setMinimumSize(new Dimension(115, 25));
        buttonGenerate.setPreferredSize(new Dimension(115, 25));
        buttonGenerate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonGenerateActionPerformed(evt);
            }
        });
        jPanel4.add(buttonGenerate);

        jPanel2.add(jPanel4, BorderLayout.EAST);

        panelGeneratorArea.add(jPanel2, BorderLayout.SOUTH);

        split.setTopComponent(panelGeneratorArea);

        panelntervalsArea.setBorder(BorderFactory.createTitledBorder("<Intervalos>"));
        panelntervalsArea.setLayout(new BorderLayout());

        panelIntervalsTableArea.setLayout(new BoxLayout(panelIntervalsTableArea, BoxLayout.LINE_AXIS));
        panelntervalsArea.add(panelIntervalsTableArea, BorderLayout.CENTER);

        // Y_AXIS stacks Add, Remove and Sort vertically beside the intervals table.
        panelIntervalsButtonsArea.setLayout(new BoxLayout(panelIntervalsButtonsArea, BoxLayout.Y_AXIS));

        buttonAdd.setText("<Agregar>");
        buttonAdd.setMaximumSize(new Dimension(115, 25));
        buttonAdd.setMinimumSize(new Dimension(115, 25));
        buttonAdd.setPreferredSize(new Dimension(115, 25));
        buttonAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelIntervalsButtonsArea.add(buttonAdd);

        buttonRemove.setText("<Eliminar>");
        buttonRemove.setMaximumSize(new Dimension(115, 25));
        buttonRemove.setMinimumSize(new Dimension(115, 25));
        buttonRemove.setPreferredSize(new Dimension(115, 25));
        buttonRemove.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelIntervalsButtonsArea.add(buttonRemove);

        buttonSort.setText("<Ordenar>");
        buttonSort.setMaximumSize(new Dimension(115, 25));
        buttonSort.setMinimumSize(new Dimension(115, 25));
        buttonSort.setPreferredSize(new Dimension(115, 25));
        buttonSort.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonSortActionPerformed(evt);
            }
        });
        panelIntervalsButtonsArea.add(buttonSort);

        panelntervalsArea.add(panelIntervalsButtonsArea, BorderLayout.EAST);

        // Row that sets how names are built: two checkboxes for the from and to parts and a button
        // showing the current pattern.
        panelIntervalsPattern.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelName.setText("<Nombre>");
        panelIntervalsPattern.add(labelName);

        labelPattern.setText(":");
        panelIntervalsPattern.add(labelPattern);

        checkFrom.setText("<Desde>");
        checkFrom.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkFromActionPerformed(evt);
            }
        });
        panelIntervalsPattern.add(checkFrom);

        jLabel1.setText(" - ");
        panelIntervalsPattern.add(jLabel1);

        checkTo.setText("<Hasta>");
        checkTo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkToActionPerformed(evt);
            }
        });
        panelIntervalsPattern.add(checkTo);

        buttonPattern.setText("<pattern>");
        buttonPattern.setMargin(new Insets(2, 2, 2, 2));
        buttonPattern.setMaximumSize(new Dimension(180, 25));
        buttonPattern.setMinimumSize(new Dimension(180, 25));
        buttonPattern.setPreferredSize(new Dimension(180, 25));
        buttonPattern.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonPatternActionPerformed(evt);
            }
        });
        panelIntervalsPattern.add(buttonPattern);

        panelntervalsArea.add(panelIntervalsPattern, BorderLayout.SOUTH);

        split.setBottomComponent(panelntervalsArea);

        getContentPane().add(split, BorderLayout.CENTER);

        panelButtonsArea.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.setMaximumSize(new Dimension(115, 25));
        buttonOk.setMinimumSize(new Dimension(115, 25));
        buttonOk.setPreferredSize(new Dimension(115, 25));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtonsArea.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new Dimension(115, 25));
        buttonClose.setMinimumSize(new Dimension(115, 25));
        buttonClose.setPreferredSize(new Dimension(115, 25));
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsArea.add(buttonClose);

        getContentPane().add(panelButtonsArea, BorderLayout.SOUTH);

        // pack computes a preferred size, but showMe later replaces it with a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

  /**
   * Checks run in order and each stops at the first problem. The step must be non-zero, the
   * duration must be non-zero when it is active, and with repetition type 1 the end date must come
   * after the start.
   */
  private void buttonGenerateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonGenerateActionPerformed

      if (data.getMetricByPeriod().getEach().isZero()) {
          Utilities.showWarn(this, Keys.get("La_metrica_no_debe_ser_cero"));
          return;
      }
      if (data.getMetricByPeriod().isDurationActive() && data.getMetricByPeriod().getDuration().isZero()) {
          Utilities.showWarn(this, Keys.get("La_duracion_no_debe_ser_cero"));
          return;
      }
      // repetition type 1: generation ends at a given date
      if (data.getRepetition().getType() == 1) {
          Date start = data.getFrom(), end = data.getRepetition().getDate();
          // Equal times are rejected too, so an end equal to the start shows the same warning as
          // an earlier end.
          if (end.getTime() <= start.getTime()) {
              Utilities.showWarn(this, Keys.get("Fechas_incorrectas"));
              return;
          }
      }
      try {
          // A null or empty result is treated as "nothing generated" and leaves the table
          // untouched.
          List<IInterval> newIntervals = IntervalsCreator.create(data);
          if (newIntervals == null || newIntervals.isEmpty()) {
              Utilities.showWarn(this, Keys.get("No_se_generaron_intervalos._Verifique_su_configuracion"));
          } else {

              // New intervals are named with the current pattern before they are counted or added,
              // so names match the intervals already in the table.
              updateIntervalNamePattern(newIntervals);
              List<IInterval> oldList = tableModelIntervals.getIntervals();
              // The limit counts existing plus new intervals. For example, 300 listed and 70
              // generated gives 370, which is over 366. When throwEx raises the exception caught
              // below, it does so before addAll, so none of the new intervals are added.
              int newSize = oldList.size() + newIntervals.size();
              IntervalsCreatorUtils.throwEx(newSize > 366, Keys.get("La_cantidad_de_intervalos_total_es_mayor_a_366"));
              tableModelIntervals.getIntervals().addAll(newIntervals);
              tableModelIntervals.fireTableDataChanged();
          }
      } catch (IntervalsCreatorException ex) {
          // Any IntervalsCreatorException from the generator or the limit check is shown as a
          // warning, and the dialog stays open.
          Utilities.showWarn(this, ex.getUserMsg());
      }

  }//GEN-LAST:event_buttonGenerateActionPerformed

  private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
      // Clearing result makes Close mean "no change" for a caller that reads getResult.
      result = null;
      dispose();
  }//GEN-LAST:event_buttonCloseActionPerformed

  /**
   * The dialog closes only with a non-empty list in which every interval starts strictly before it
   * ends; otherwise it warns and stays open.
   */
  private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed

      List<IInterval> il = tableModelIntervals.getIntervals();
      if (!il.isEmpty()) {

          boolean error = false;
          for (IInterval i : il) {
              // An interval whose from equals its to also counts as incorrect. The loop stops at
              // the first bad interval, because one is enough to refuse.
              if (i.getFrom() >= i.getTo()) {
                  error = true;
                  break;
              }
          }

          if (error) {
              Utilities.showWarn(this, Keys.get("Existen_intervalos_incorrectos"));
          } else {

              // The caller receives the list object returned by the table model rather than a new
              // list built here.
              result = il;
              dispose();
          }
      } else {
          Utilities.showWarn(this, Keys.get("No_existe_intervalos"));
      }
  }//GEN-LAST:event_buttonOkActionPerformed

  /**
   * getSelectedRows gives indices in ascending order, and each removal shifts later rows up by
   * one, so the j-th removal subtracts j. For selection [1, 3, 4]: remove 1, then 3-1=2, then
   * 4-2=2.
   */
  private void buttonRemoveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed

      List<IInterval> il = tableModelIntervals.getIntervals();
      int[] sel = tablePanelIntervals.getTable().getSelectedRows();
      if (sel != null && sel.length > 0) {
          for (int j = 0; j < sel.length; j++) {
              int i = sel[j] - j;
              il.remove(i);
          }
      }
      // The refresh runs even when nothing was selected; it only repaints.
      tableModelIntervals.fireTableDataChanged();

  }//GEN-LAST:event_buttonRemoveActionPerformed

  private void buttonCleanActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCleanActionPerformed

      // A fresh mutable list takes the place of the old one, so later Add and Generate calls can
      // append to it.
      tableModelIntervals.setIntervals(new ArrayList<>());
      tableModelIntervals.fireTableDataChanged();
  }//GEN-LAST:event_buttonCleanActionPerformed

  private void buttonAddActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
      try {
          // Manual intervals start at the current moment; the start must pass
          // RmesDateManager.isValid before anything is created.
          Date date = new Date();
          IntervalsCreatorUtils.throwEx(!RmesDateManager.isValid(date.getTime()), Keys.get("Fecha_generada_no_soportada") + ": " + DateFormatRmes.getInstance().format(date));
          // Built with 24.0 as the length argument of the factory; the user can edit it in the
          // table afterwards.
          IInterval newInterval = IntervalFactory.create(date, 24.0);
          IntervalConverter formatter = new IntervalConverter(pattern.format(checkFrom.isSelected()), pattern.format(checkTo.isSelected()));
          newInterval.setName(formatter.format(newInterval));
          List<IInterval> oldList = tableModelIntervals.getIntervals();
          // Same 366 cap as Generate. For example, with 366 already listed, the new size is 367
          // and the interval is not added.
          int newSize = oldList.size() + 1;
          IntervalsCreatorUtils.throwEx(newSize > 366, Keys.get("La_cantidad_de_intervalos_total_es_mayor_a_366"));
          oldList.add(newInterval);
          tableModelIntervals.fireTableDataChanged();
      } catch (IntervalsCreatorException ex) {
          Utilities.showWarn(this, ex.getUserMsg());
      }

  }//GEN-LAST:event_buttonAddActionPerformed

  private void buttonSortActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonSortActionPerformed
      // The ordering is whatever the model's sort applies; the refresh is needed so the table
      // shows the new order.
      tableModelIntervals.sort();
      tableModelIntervals.fireTableDataChanged();
  }//GEN-LAST:event_buttonSortActionPerformed

  private void checkDurationActiveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkDurationActiveActionPerformed
      // The flag is stored in data first, so the next Generate checks the duration only when it is
      // active, and the duration controls follow the same state.
      data.getMetricByPeriod().setDurationActive(checkDurationActive.isSelected());
      enableDurationComponents(checkDurationActive.isSelected());
  }//GEN-LAST:event_checkDurationActiveActionPerformed

  private void checkDurationBackwardActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkDurationBackwardActionPerformed
      // Only stored in data; nothing on screen depends on it.
      data.getMetricByPeriod().setBackwardActive(checkDurationBackward.isSelected());
  }//GEN-LAST:event_checkDurationBackwardActionPerformed

  private void buttonPatternActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonPatternActionPerformed

      // showMe returns the pattern dialog itself, and its result becomes the new pattern used for
      // the button text and for all later names.
      pattern = new DatePatternDialog(window, "", pattern).showMe().getResult();
      buttonPattern.setText(pattern.format());
      // Every interval already listed is renamed, so old and new names follow the same pattern.
      updateIntervalNamePattern(tableModelIntervals.getIntervals());
  }//GEN-LAST:event_buttonPatternActionPerformed

  private void checkToActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkToActionPerformed
      // Toggling the to part changes every existing name at once, not just future ones.
      updateIntervalNamePattern(tableModelIntervals.getIntervals());
  }//GEN-LAST:event_checkToActionPerformed

  private void checkFromActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkFromActionPerformed
      // Same as the to checkbox, for the from part of each name.
      updateIntervalNamePattern(tableModelIntervals.getIntervals());
  }//GEN-LAST:event_checkFromActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonAdd;
    private JButton buttonClean;
    private JButton buttonClose;
    private JButton buttonGenerate;
    private JButton buttonOk;
    private JButton buttonPattern;
    private JButton buttonRemove;
    private JButton buttonSort;
    private JCheckBox checkDurationActive;
    private JCheckBox checkDurationBackward;
    private JCheckBox checkFrom;
    private JCheckBox checkTo;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JLabel labelLimitDatesKeys;
    private JLabel labelLimitFrom;
    private JLabel labelLimitTo;
    private JLabel labelName;
    private JLabel labelPattern;
    private JPanel panelButtonsArea;
    private JPanel panelDuration;
    private JPanel panelDurationParameters;
    private JPanel panelDurationTableArea;
    private JPanel panelEach;
    private JPanel panelEachParameters;
    private JPanel panelEachTableArea;
    private JPanel panelGeneratorArea;
    private JPanel panelIntervalsButtonsArea;
    private JPanel panelIntervalsPattern;
    private JPanel panelIntervalsTableArea;
    /**
     * Hidden by initValues and shown only by setDateLimits.
     */
    private JPanel panelLimitDatesArea;
    private JPanel panelParameters;
    private JPanel panelParametersParameters;
    private JPanel panelParametersTableArea;
    /**
     * Titled border of the intervals area; its title is replaced in initI18NResources.
     */
    private JPanel panelntervalsArea;
    private JSplitPane split;
    // End of variables declaration//GEN-END:variables
}
