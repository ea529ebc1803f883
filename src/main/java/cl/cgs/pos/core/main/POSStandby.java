/*
 * A standby machine node: it behaves as its parent POSMachine but reports the STANDBY node type
 * and sets minToWork to 0 in its named and subsystem constructors.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

public class POSStandby extends POSMachine {

	public POSStandby() {
	}
	
	public POSStandby(String name){
		this(name, name);
	}
	
	public POSStandby(String name, String nick){
		super(name, nick);
		this.minToWork = 0;
	}
	
	public POSStandby(Subsystem ss){
		super(ss);
		this.minToWork = 0;
	}

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.STANDBY;
	}

	@Override
	public POSTreeNode duplicate() {
		return super.duplicate();
	}

}
