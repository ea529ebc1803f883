package cl.cgs.rmes.calculators.mixmaint.ui.model;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.List;

/**
 * Copia los resultados del calculo de mix de mantenimiento a las columnas de la tabla: la columna
 * i recibe el valor del indicador i del orden de MixMainIndicators (ver MMConstants).
 */
public class MixMaintVisitor implements ISubsystemVisitor {

	private final PluginCalculatorSimpleData pluginData;
	private final TTSsColumn[] columns;
	private final List<PluginIndicator> orderIndicators = MixMainIndicators.getOrderIndicators();

	public MixMaintVisitor(PluginCalculatorSimpleData pluginData, TTSsColumn[] columns) {
		this.pluginData = pluginData;
		this.columns = columns;
	}

	@Override
	public void visit(Subsystem ss) {
		// Only the first min(columns, indicators) positions are written. With 5 columns and 4
		// indicators the fifth column keeps its old value, and any extra indicators are ignored.
		int n = Math.min(columns.length, orderIndicators.size());
		for (int i = 0; i < n; i++) {
			// Column i is paired with indicator i by position, so the column order and the
			// indicator order must stay aligned.
			columns[i].setValueAt(ss, pluginData.get(ss, orderIndicators.get(i)));
		}
	}
}
