/*
 * Hosts report windows as internal frames on a white desktop and passes notifier events on to
 * them. A SHOW event creates the frame for a report id only once, caches it in iframeMap, sizes it
 * at the top-left corner and selects it; a later SHOW with the same id only selects the cached
 * frame. Every other event, CALCULATE included, is re-fired through notifierManager to the frames
 * registered as listeners. FrameAdapter ties that registration to each frame's lifecycle: opening
 * adds the frame as a listener, and closing removes it and drops its map entry, so the next SHOW
 * builds a new frame.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.kpicluster.uicore.report.KpiClusterLosDetailsFrame;
import cl.cgs.kpicluster.uicore.report.KpiClusterLosMultipleFrame;
import cl.cgs.kpicluster.uicore.report.KpiClusterResumeFrame;
import cl.cgs.kpicluster.uicore.report.barplot.KpiClusterLosBarPlotFrame;
import cl.cgs.kpicluster.uicore.report.epm.KpiClusterLosEpmFrame;
import cl.cgs.kpicluster.uicore.report.fm.KpiClusterLosFmPanel;
import cl.cgs.kpicluster.uicore.report.histo.KpiClusterLosHistogramFrame;
import cl.cgs.kpicluster.uicore.report.jk.KpiClusterLosJkPlotPanel;
import cl.cgs.kpicluster.uicore.report.mix.KpiClusterLosMixPanel;
import cl.cgs.kpicluster.uicore.report.oee.KpiClusterLosOeeFrame;
import cl.cgs.kpicluster.uicore.report.pareto.KpiClusterLosParetoPanel;
import cl.cgs.kpicluster.uicore.report.plot.KpiClusterPlotFrame;
import cl.cgs.kpicluster.uicore.report.rel.KpiClusterLosRelPanel;
import cl.cgs.kpicluster.uicore.report.trend.KpiClusterTrendFrame;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;
import cl.cgs.rmes.utilities.notifier.RmesNotifierManager;

import java.awt.Color;
import java.awt.Window;
import java.beans.PropertyVetoException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class KpiClusterMainWorkspacePanel extends javax.swing.JPanel implements RmesNotifierListener {
	
	private final KpiClusterContext context;
	private Window window;
	/**
	 * Holds the currently open frames as listeners, so events from listen reach only frames that
	 * are open.
	 */
	private RmesNotifierManager notifierManager;
	/**
	 * Maps report id to its frame, from the first SHOW until that frame starts closing.
	 */
	private Map<String, JInternalFrame> iframeMap;
	private JDesktopPane desktop;

	public KpiClusterMainWorkspacePanel(Window window, KpiClusterContext context) {
		super();
		this.window = window;
		this.context = context;
		initComponents();
		initValues();
	}

	private void initValues() {
		desktop.setBackground(Color.WHITE);
		notifierManager = new RmesNotifierManager();
		iframeMap = new HashMap<String, JInternalFrame>();
	}
	
	public void listen(Object source, String eventName, Map<String, Object> params) {
		if("CALCULATE".equals(eventName)) {
			// Solo notifica el evento CALCULATE a los paneles.
			notifierManager.fire(this, eventName, params);
		}
		else if("SHOW".equals(eventName)) {
			String reportId = (String) params.get("reportId");
			KpiClusterCalculatorData data = (KpiClusterCalculatorData) params.get("data");
			KpiClusterNode[] selectedNodes = (KpiClusterNode[]) params.get("nodes");
			List<IIndicator> kpis = (List<IIndicator>) params.get("kpis");
			// Width and height default to 700 and 500 when absent, so a SHOW without "w" or "h"
			// gives a 700 by 500 frame.
			int w = params.get("w") != null ? (Integer) params.get("w") : 700;
			int h = params.get("h") != null ? (Integer) params.get("h") : 500;
			
			if(!iframeMap.containsKey(reportId)) {
				JInternalFrame iframe = createFrame(reportId, data, selectedNodes, kpis);
				// The name is the map key the closing handler uses to remove the entry.
				iframe.setName(reportId);
				// The adapter must be attached before showFrame, because the first
				// setVisible(true) fires internalFrameOpened, which registers the frame with
				// notifierManager.
				iframe.addInternalFrameListener(new FrameAdapter(iframe));
				iframeMap.put(reportId, iframe);
				desktop.add(iframe);
				showFrame(iframe, w, h);
			}
			// Runs for new and cached frames alike, so showing an already open report brings it to
			// the front.
			selectFrame(iframeMap.get(reportId));
		}
		else {
			// Notifica cualquier otro evento con su nombre correspondiente.
			notifierManager.fire(this, eventName, params);
		}
	}
	
	/**
	 * Picks the frame type from the report id. Several ids share KpiClusterLosMultipleFrame with a
	 * title and one panel and differ only in which buttons are visible. An unknown id throws
	 * before anything is cached or added to the desktop.
	 */
	private JInternalFrame createFrame(String id, KpiClusterCalculatorData data, KpiClusterNode[] selectedNodes, List<IIndicator> kpis) {
		if("RESUME".equals(id)) {
			return new KpiClusterResumeFrame(window, data, selectedNodes, kpis);
		}
		else if("PLOT".equals(id)) {
			return new KpiClusterPlotFrame(window, data, selectedNodes, kpis, context);
		}
		else if("TREND".equals(id)) {
			return new KpiClusterTrendFrame(window, data, selectedNodes, kpis);
		}
		else if("DETAILS".equals(id)) {
			return new KpiClusterLosDetailsFrame(window, data, selectedNodes, kpis);
		}
		else if("HISTOGRAM".equals(id)) {
			return new KpiClusterLosHistogramFrame(window, data, selectedNodes, kpis, context.getGoalsManager());
		}
		else if("BARPLOT".equals(id)) {
			return new KpiClusterLosBarPlotFrame(window, context, selectedNodes, kpis);
		}
		else if("REL".equals(id)) {
			KpiClusterLosMultipleFrame frame = new KpiClusterLosMultipleFrame(window, data, selectedNodes, kpis);
			frame.setTitle(Keys.get("Confiabilidad"));
			frame.addComponent(new KpiClusterLosRelPanel(window));
			return frame;
		}
		else if("MIX".equals(id)) {
			KpiClusterLosMultipleFrame frame = new KpiClusterLosMultipleFrame(window, data, selectedNodes, kpis);
			frame.setTitle(Keys.get("Mix_de_Mantencion"));
			frame.addComponent(new KpiClusterLosMixPanel(window, context));
			return frame;
		}
		else if("PARETO".equals(id)) {
			KpiClusterLosMultipleFrame frame = new KpiClusterLosMultipleFrame(window, data, selectedNodes, kpis);
			frame.setTitle(Keys.get("Pareto"));
			frame.setConfigureButtonVisible(true);
			frame.addComponent(new KpiClusterLosParetoPanel(window, context));
			return frame;
		}
		else if("OEE".equals(id)) {
			return new KpiClusterLosOeeFrame(window, context, data, selectedNodes, kpis);
		}
		else if("FM".equals(id)) {
			KpiClusterLosMultipleFrame frame = new KpiClusterLosMultipleFrame(window, data, selectedNodes, kpis);
			frame.setTitle(Keys.get("Modos_de_Falla"));
			// FM and JK hide the clean button and show the configure button, while PARETO only
			// shows the configure button.
			frame.setCleanButtonVisible(false);
			frame.setConfigureButtonVisible(true);
			frame.addComponent(new KpiClusterLosFmPanel(window, context.getChain()));
			return frame;
		}
		else if("JK".equals(id)) {
			KpiClusterLosMultipleFrame frame = new KpiClusterLosMultipleFrame(window, data, selectedNodes, kpis);
			frame.setTitle(Keys.get("Jack_Knife"));
			frame.setCleanButtonVisible(false);
			frame.setConfigureButtonVisible(true);
			frame.addComponent(new KpiClusterLosJkPlotPanel(window, context));
			return frame;
		}
		else if("EPM".equals(id)) {
			return new KpiClusterLosEpmFrame(window, data, selectedNodes, kpis, context.getChain());
		}
		throw new RuntimeException("ID no soportado: " + id);
	}

	private void showFrame(JInternalFrame iframe, int w, int h) {
		iframe.setSize(w, h);
		// Every new frame opens at the origin, so several new frames stack at the top-left corner.
		iframe.setLocation(0, 0);
		iframe.setVisible(true);
	}

	private void selectFrame(JInternalFrame iframe) {
		try {
			// If the selection is vetoed, the frame stays unselected and no error is reported.
			iframe.setSelected(true);
		} catch (PropertyVetoException e) {
			// do nothing
		}
	}

	private class FrameAdapter extends InternalFrameAdapter {
		JInternalFrame iframe;

		FrameAdapter(JInternalFrame iframe) {
			this.iframe = iframe;
		}

		/* (non-Javadoc)
		 * @see javax.swing.event.InternalFrameAdapter#internalFrameOpened(javax.swing.event.InternalFrameEvent)
		 */
		public void internalFrameOpened(InternalFrameEvent e) {
			// The cast requires every frame returned by createFrame to implement
			// RmesNotifierListener; any frame that does not throws ClassCastException when it
			// opens.
			notifierManager.addListener((RmesNotifierListener) iframe);
		}

		/* (non-Javadoc)
		 * @see javax.swing.event.InternalFrameAdapter#internalFrameClosing(javax.swing.event.InternalFrameEvent)
		 */
		public void internalFrameClosing(InternalFrameEvent e) {
			notifierManager.removeListener((RmesNotifierListener) iframe);
			// Removing the entry means the next SHOW for this id builds a new frame instead of
			// selecting the closed one.
			iframeMap.remove(iframe.getName());
		}

	}

	private void initComponents() {
		desktop = new JDesktopPane();

		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

		GroupLayout desktopLayout = new GroupLayout(desktop);
		desktop.setLayout(desktopLayout);
		// A gap of minimum 0, preferred 400 and maximum Short.MAX_VALUE gives the desktop a 400 by
		// 300 preferred size while still letting it grow with the panel.
		desktopLayout.setHorizontalGroup(desktopLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
		desktopLayout.setVerticalGroup(desktopLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));

		add(desktop);
	}

}
