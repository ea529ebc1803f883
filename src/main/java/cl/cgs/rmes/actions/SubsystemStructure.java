package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.ParallelMachine;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.StandbyMachine;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Shape of one node of a configuration tree: its type, names and impact, without data. The
 * clipboard keeps these to rebuild an empty copy of the structure.
 */
public class SubsystemStructure
{
	private final MesNodeType type;
	private final String name;
	private final String nickname;
	private final double impact;
	/**
	 * Returned as is by getChilds, so callers see and can change this same list.
	 */
	private final List<SubsystemStructure> childs = new ArrayList<SubsystemStructure>();

	/**
	 * Records this node only; its children are added one by one through addChild.
	 */
	public SubsystemStructure(Subsystem ss)
	{
		this.type = ss.getMesNodeType();
		this.name = ss.getName();
		this.nickname = ss.getNickname();
		this.impact = ss.getImpact();
	}

	public void addChild(SubsystemStructure child)
	{
		childs.add(child);
	}

	public List<SubsystemStructure> getChilds()
	{
		return childs;
	}

	/**
	 * A new node of the recorded type, without children; the caller adds them.
	 */
	public Subsystem toSubsystem()
	{
		Subsystem ss;
		// A null type throws NullPointerException at this switch.
		switch (type)
		{
			case EQUIPMENT:
				ss = new Equipment(name, nickname);
				break;
			case FRACTION:
				ss = new FractionMachine(name, nickname);
				break;
			case LINEAR:
				ss = new LinearMachine(name, nickname);
				break;
			case PARALLEL:
				ss = new ParallelMachine(name, nickname);
				break;
			case REDUNDANT:
				ss = new RedundantMachine(name, nickname);
				break;
			case STANDBY:
				ss = new StandbyMachine(name, nickname);
				break;
			case STOCKPILE:
				ss = new StockpileMachine(name, nickname);
				break;
			default:
				// A MesNodeType without a case here throws, so a new node type needs its own case
				// to be copied.
				throw new IllegalStateException("Tipo no soportado: " + type);
		}
		ss.setImpact(impact);
		// The copy gets default display data, so it is placed anew rather than at the original's
		// position.
		ss.setDisplayData(Utilities.defaultDisplayData(ss));
		return ss;
	}
}
