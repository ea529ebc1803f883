/*
 * Holds the state for one Pareto session by wrapping a ParetoReportPanelInput built from a chain.
 * Every accessor reads or writes through to that input, so the context and its input always share
 * the same chain, interval and subsystem list.
 */
package cl.cgs.pareto.context;

import cl.cgs.rmes.calculators.pareto.ParetoReportPanelInput;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.List;

public class ParetoContext {
  
  /**
   * Starts at 0 and is not assigned anywhere in this class, so getVersion always returns 0.
   */
  private int version = 0;
  
  /** input */
  private ParetoReportPanelInput input;
  
  public ParetoContext(Chain chain) {
    super();
    this.input = new ParetoReportPanelInput(chain);
  }

  public Chain getChain() {
    return this.input.getChain();
  }
  
  public ParetoReportPanelInput getInput() {
    return this.input;
  }

  public List<Subsystem> getSelectedSubsystems() {
    return this.input.getSelectedSubsystems();
  }

  public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
    this.input.setSelectedSubsystems(selectedSubsystems);
  }

  /**
   * A subsystem already present, compared by equals, is skipped, so adding the same one twice
   * leaves one entry. The change only sticks if the input returns its own modifiable list.
   */
  public void addSubsystem(Subsystem ss) {
    if (!this.input.getSelectedSubsystems().contains(ss)) {
      this.input.getSelectedSubsystems().add(ss);
    }
  }

  public void removeSubsystem(Subsystem ss) {
    this.input.getSelectedSubsystems().remove(ss);
  }
  
  public IInterval getInterval() {
    return this.input.getInterval();
  }
  
  public void setInterval(IInterval interval) {
    this.input.setInterval(interval);
  }

  public void setSelectedTEPPConfiguration(Subsystem selected) {
    this.input.setSelectedTEPPConfiguration(selected);
  }

  public int getVersion() {
    return version;
  }
}
