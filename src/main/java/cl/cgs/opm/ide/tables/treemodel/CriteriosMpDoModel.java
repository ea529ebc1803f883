/*
 * Tree-table model over a system's subsystems with two text columns, one for preventive
 * maintenance and one for operational stops. Building it adds the columns first. It then walks the
 * system in pre-order with a visitor that is given the main subsystems and this model. The visitor
 * can call fijarSubsystem to write the fixed-plan label into a subsystem's row.
 */
package cl.cgs.opm.ide.tables.treemodel;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.treevisitor.FijarCriteriosVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import java.util.List;

public class CriteriosMpDoModel extends TTSsModel {
	
	private String[] nombres = new String[]{"Mantenciones Preventivas","Detenciones Operacionales"};
	/**
	 * MP and DO are the positions of the two names in nombres and serve as the column argument
	 * when values are written.
	 */
	public static int MP=0;
	public static int DO=1;
	public static String FIJA = "Plan de Mantenimiento Principal";
	public static String SEMI = "Semi Automática";
	public static String HISTORICO = "Frecuencia Histórica";
	public static String REPETIR = "Repetir Año Anterior";
	public static String ASOCIADO = "Asociado a equipo principal";

	private final List<Subsystem> principales;
	private final OPMSystem sys;
	
	public CriteriosMpDoModel(OPMSystem ssRoot, List<Subsystem> principales) {
		super(ssRoot.getAsSubsystem());
		this.sys = ssRoot;
		this.principales = principales;
		initColumns();
		// Must follow initColumns, since the visitor may write into the MP column.
		fijarPrincipales();		
	}
	
	private void initColumns(){
		
		for(int i = 0; i<nombres.length; i++){
			TTSsColumn column = new TTSsColumn();
			column.setName(nombres[i]);
			column.setDefaultManager(new StringCellManager());
			column.setModel(this);								
			addColumn(column);
		}
		
	}
	
	private void fijarPrincipales(){
		FijarCriteriosVisitor visitor = new FijarCriteriosVisitor(principales, this);		
		sys.preOrden(visitor);
	}
	
	public void fijarSubsystem(OPMSystem node){
		setModelValueAt(FIJA, node.getAsSubsystem(), MP);
	}

	public List<Subsystem> getPrincipales() {
		return principales;
	}
	
	@Override
	public Subsystem getRoot() {	
		return super.getRoot();
	}

	public OPMSystem getMejor() {
		return sys;
	}

}
