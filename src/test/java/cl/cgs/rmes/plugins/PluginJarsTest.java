/*
 * Loads the plug-ins from target/plugins through PluginCentral and the suite modules from
 * target/modules through ModuleMainController. It checks that the set of registered plug-in keys
 * equals KEYS exactly and that each listed module id yields an action.
 */
package cl.cgs.rmes.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;

import java.io.File;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/** The plug-in and module jars that the build makes, loaded the way the programs load them. */
class PluginJarsTest {

	/**
	 * Expected plug-in keys. Each one also names its jar, target/plugins/<key>.jar. They are
	 * compared as a set, so the order does not matter.
	 */
	private static final String[] KEYS = { "mes.statisticshist", "mes.prob.mean.times", "mes.klustermulti",
			"mes.mix", "mes.reportesflota", "mes.sheetloader", "mes.production", "mes.maintenance", "mes.pareto",
			"mes.chainreportmaintenancecosts", "mes.rpc", "mes.mainpolicy", "mes.mdf.systemic", "mes.prob.indicators",
			"mes.stockpile", "mes.rse", "mes.criticalanalysis", "mes.criticalfailuremode", "mes.desempeno",
			"mes.microeventos", "mes.Epm", "mes.jackknife", "mes.rae", "mes.fmtrac", "mes.datagrid",
			"mes.hist.reliability", "mes.rdc", "mes.opm", "mes.pos", "mes.kpi.cluster", "mes.rmesdata", "mes.failuremodes" };

	@Test
	void everyPluginLoadsFromItsOwnJar() throws Exception {
		// init has to run before getInstance, which then returns the central built from this
		// folder.
		PluginCentral.init(new PluginsProperties("target/plugins", false));
		PluginCentral central = PluginCentral.getInstance();
		TreeSet<String> keys = new TreeSet<>();
		for (Plugin p : central.getRegisteredPlugins()) {
			keys.add(p.getInstance().getKey());
		}
		// TreeSet equality fails on a missing key as well as on an extra one.
		assertEquals(new TreeSet<>(Arrays.asList(KEYS)), keys);
		for (String key : KEYS) {
			PluginInterface pi = central.getPlugin(key).getInstance();
			// the class comes from the plug-in's jar, not from the main class path
			URLClassLoader loader = (URLClassLoader) pi.getClass().getClassLoader();
			// The class loader's first URL must be the key's own jar, and the key is the failure
			// message. The cast throws if the plug-in class was not loaded by a URLClassLoader.
			assertEquals(new File("target/plugins", key + ".jar").toURI().toURL(), loader.getURLs()[0], key);
		}
	}

	@Test
	void everyModuleOfTheSuiteLoads() throws Exception {
		ModuleMainController mc = new ModuleMainController(new SuiteContext());
		mc.loadModules("target/modules");
		for (String id : new String[] { "cl.cgs.mrbd", "cl.cgs.mreportshistoric", "cl.cgs.settings",
				"cl.cgs.mreportscustom", "cl.cgs.mreportsprobabilistic", "cl.cgs.lcc", "cl.cgs.pos",
				"cl.cgs.criticalfailuremode", "cl.cgs.mrbm", "cl.cgs.opm", "cl.cgs.budget", "cl.cgs.oee",
				"cl.cgs.kpicluster", "cl.cgs.rmesdata" }) {
			assertNotNull(mc.getAction(id), id);
		}
		// An unknown id gives null, which shows that the non-null checks above reflect loaded
		// modules.
		assertTrue(mc.getAction("cl.cgs.none") == null);
	}
}
