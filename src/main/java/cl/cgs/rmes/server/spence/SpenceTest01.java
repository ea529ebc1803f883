/*
 * Opens a stored project and turns its root subsystem into a Spence node tree, using plant id 1
 * and copying each subsystem's tuples into its node. It then runs a SpenceProcessor on that tree
 * with the Cgs configuration and the root's data interval; main runs this once and prints the
 * stack trace of any exception.
 */
package cl.cgs.rmes.server.spence;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.conf.ConfigurationFactory;

/**
 * Solo hace prueba unitaria 
 */
public class SpenceTest01 {
	
	public void test() throws Exception{
		Workspace ws = StorageManagerUtils.openProject("planta_chica_world_v7").getWorkspace();
		Chain chain = ws.getChain();
		Subsystem ssRoot = chain.getRootSubsystem();
		// The tuple-copying builder is used here, so every node starts with SpenceTuple copies of
		// its subsystem's tuples.
		SpenceDlf dlf = SpenceUtils.buildDlfWithTuples(ssRoot, 1);
		SpenceNode root = dlf.getRoot();
		IInterval intv = Utilities.getDataInterval(ssRoot);
		Configuration setts = ConfigurationFactory.load(Flavor.Cgs); 
		SpenceProcessor spenceProc = new SpenceProcessor();
		spenceProc.process(root, setts, intv);
	}
	
	public static void main(String[] args) {
		try {
			new SpenceTest01().test();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
