/*
 * Turns mouse activity on an OEE category chart into cursor feedback and drill-down dialogs.
 * getCode maps the bar under the mouse to its OeePoint code, and both handlers use it. Moving over
 * any bar whose point has a code shows a hand cursor. A click opens an OeeChartAlg2Dialog only
 * when the code is "MC" or a FailureType constant name and the selected subsystem has microevents
 * for that code.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.awt.Cursor;
import java.awt.Window;
import java.util.List;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.CategoryItemEntity;

public class OeeChartMouseListenerAlg2 implements ChartMouseListener {

	private Window window;
	private EffectivenessContext context;
	private ChartPanel chartPanel;

	public OeeChartMouseListenerAlg2(Window window, EffectivenessContext context,
			ChartPanel chartPanel) {
		this.window = window;
		this.context = context;
		this.chartPanel = chartPanel;
	}

	@Override
	public void chartMouseClicked(ChartMouseEvent cme) {
		// Null means the click was not on a category bar, or the bar's point carries no code;
		// either way the click does nothing.
		String ftname = getCode(cme);
		if (ftname == null) {
			return;
		}

		boolean ok = false;
		// Codes that are neither "MC" nor a FailureType name end the method at the !ok check, so
		// no dialog opens.
		if (ftname.equals("MC")) {
			ok = true;
		} else {
			FailureType[] values = FailureType.values();
			for (int i = 0; i < values.length && !ok; i++) {
				FailureType ft = values[i];
				if (ft.name().equals(ftname)) {
					ok = true;
				}
			}
		}

		if (!ok) {
			return;
		}

		Subsystem ss = context.getSelectedSubsystem();

		List<EffectivenessCalculateDataByType.Microevent> micros = context.getCalculateData().loadMicroevents(
				ss, ftname);

		// The dialog opens only when there are microevents to list.
		if (micros == null || micros.isEmpty()) {
			return;
		}

		OeeChartAlg2Dialog dialog = new OeeChartAlg2Dialog(window, context, ss, ftname);
		dialog.showMe();
	}

	@Override
	public void chartMouseMoved(ChartMouseEvent cme) {
		String code = getCode(cme);
		// The hand cursor appears for any non-null code, including codes that chartMouseClicked
		// later rejects.
		chartPanel.setCursor(Cursor.getPredefinedCursor(code != null ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	private String getCode(ChartMouseEvent cme) {
		if (!(cme.getEntity() instanceof CategoryItemEntity)) {
			return null;
		}
		CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
		// The casts require a chart built on an OeeDataset with String column keys; any other
		// dataset or key type throws ClassCastException.
		OeeDataset oeeDataset = (OeeDataset) cie.getDataset();
		String keyDataset = (String) cie.getColumnKey();
		OeePoint point = oeeDataset.getPoint(keyDataset);
		return point.getCode();
	}

}
