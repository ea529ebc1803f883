/*
 * Collects jackknife data per failure mode from propagation chunks. Only chunks whose node equals
 * the configured subsystem are read. For each failure unit that passes the optional type filter
 * and the optional equipment list, the unit's equivalent hours are added to a DispData keyed by
 * the unit's failure mode. A failure mode id that the manager does not know is created on the fly
 * and registered to the unit's subsystem. The collected map is read through getJkData after
 * propagation has fed the chunks.
 */
package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparableFailureMode;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.exceptions.SimocaNoCatalogException;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.utilities.UtilitiesTypes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RmesPropagationChunkProcessorJackKnifeFm implements RmesPropagationChunkProcessor
{
  private final SimocaManagerNew manager;
  private final Subsystem ss;
  private final Set<String> types;
  private final Map<JackKnifeComparable, DispData> failureModeToData;
  private List<Subsystem> listSelectedEqs;

  public RmesPropagationChunkProcessorJackKnifeFm(Chain chain)
  {
    // A null type set disables type filtering, so every unit is processed.
    this(chain.getSimocaManager(), chain.getRootSubsystem(), null);
  }

  public RmesPropagationChunkProcessorJackKnifeFm(Chain chain, boolean onlyMc)
  {
    // onlyMc chooses between the MC type names and all type names from UtilitiesTypes.
    this(chain.getSimocaManager(), chain.getRootSubsystem(), onlyMc ? UtilitiesTypes.getMcTypes() : UtilitiesTypes.getAllTypes());
  }

  public RmesPropagationChunkProcessorJackKnifeFm(SimocaManagerNew manager, Subsystem ss, boolean onlyMc)
  {
    this(manager, ss, onlyMc ? UtilitiesTypes.getMcTypes() : UtilitiesTypes.getAllTypes());
  }

  public RmesPropagationChunkProcessorJackKnifeFm(SimocaManagerNew manager, Subsystem ss, Set<String> types)
  {
    this.manager = manager;
    this.ss = ss;
    this.types = types;
    this.failureModeToData = new HashMap<JackKnifeComparable, DispData>();
  }

  public void processChunk(IMesNode node, RmesPropagationData data, IInterval interval)
  {
    // Chunks for other nodes are ignored, so only failures propagated up to the configured
    // subsystem are counted.
    if (!this.ss.equals(node))
    {
      return;
    }

    if (types == null)
    {
      List<RmesFailureComposite> failures = data.getFailures();
      for (RmesFailureComposite fail : failures)
      {
        List<RmesFailureUnit> units = fail.getUnits();
        for (RmesFailureUnit unit : units)
        {
          processByType(fail, unit);
        }
      }
    }
    else
    {
      List<RmesFailureComposite> failures = data.getFailures();
      for (RmesFailureComposite fail : failures)
      {
        List<RmesFailureUnit> units = fail.getUnits();
        for (RmesFailureUnit unit : units)
        {
          // The filter compares the enum name of the unit type against the string set, so the set
          // must hold exact constant names.
          if (types.contains(unit.getType().name()))
          {
            processByType(fail, unit);
          }
        }
      }
    }
  }

  private void processByType(RmesFailureComposite fail, RmesFailureUnit unit)
  {
    Subsystem ss = (Subsystem) unit.getNode();
    // A null list means no equipment filter. setListSelectedEqs only affects chunks processed
    // after it is called.
    if (this.listSelectedEqs != null && !this.listSelectedEqs.contains(ss))
    {
      return;
    }

    // Equivalent hours are the unit's share of the composite duration. Example: impact 0.5 on a
    // composite lasting 2 hours adds 1.0.
    double durEq = unit.getImpact() * fail.getDurInHours();

    String fmid = unit.getTuple().getFailureModeId();
    FailureModeRf fm = null;
    // The literal id "varios" always gets a fresh FailureModeRf and is never looked up in the
    // manager.
    if (fmid.equals("varios"))
    {
      fm = new FailureModeRf("varios", "varios");
    }
    else
    {
      fm = manager.getFailureMode(fmid);
      if (fm == null)
      {
        // An unknown id becomes a mode whose name equals its id. It is registered on the
        // subsystem, and if the subsystem has no catalog the exception is swallowed and the mode
        // is still counted here.
        fm = new FailureModeRf(fmid, fmid);
        try
        {
          manager.addFailureModeToSs(fm, ss);
        }
        catch (SimocaNoCatalogException ex)
        {
          //Nada
        }
      }
    }
    JackKnifeComparableFailureMode key = new JackKnifeComparableFailureMode(fm);
    DispData data = failureModeToData.get(key);
    // The first unit for a key creates its DispData, and later units for an equal key accumulate
    // into the same entry.
    if (data == null)
    {
      data = new DispData();
      failureModeToData.put(key, data);
    }
    data.acum(durEq);
  }

  public Map<JackKnifeComparable, DispData> getJkData()
  {
    // Returns the live internal map, so later chunks keep changing what the caller holds.
    return this.failureModeToData;
  }

  public void setListSelectedEqs(List<Subsystem> list)
  {
    this.listSelectedEqs = list;
  }
}
