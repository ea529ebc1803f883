package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.List;

/**
 * The goals of a chain and the goal sets (containers) that assign a goal to each subsystem and
 * indicator. Names of goals and of sets are unique.
 */
public interface RmesGoalManager extends ODBPersistent {

    Goal addGoal(Goal goal) throws RmesGoalManagerException;

    Goal addGoal(String name, GoalType type) throws RmesGoalManagerException;

    Goal removeGoal(Goal goal);

    Goal removeGoal(String name);

    void importGoals(List<Goal> goals) throws RmesGoalManagerException;

    List<Goal> getGoals();

    boolean existsName(String name);

    String createDefaultName();

    RmesGoalContainer getDefaultContainer();

    List<RmesGoalContainer> getContainers();

    RmesGoalContainer addContainer(RmesGoalContainer container) throws RmesGoalManagerException;

    RmesGoalContainer addContainer(String name) throws RmesGoalManagerException;

    RmesGoalContainer getContainer(String name);

    RmesGoalContainer deleteGontainer(RmesGoalContainer container);

    RmesGoalContainer deleteContainer(String name);

    /**
     * Here the indicator comes before the subsystem; getGoal and setGoal take the subsystem first.
     */
    Double getGoalValue(RmesGoalContainer container, IIndicator kpi, Subsystem ss, IInterval interval);

    Double getGoalValue(String containerName, IIndicator kpi, Subsystem ss, IInterval interval);

    /**
     * Drops from every set the assignments of subsystems no longer under ssRoot.
     */
    void clearDeleted(Subsystem ssRoot);

    Goal getGoal(Subsystem ss, IIndicator kpi);

    void setGoal(Subsystem ss, IIndicator kpi, Goal goal);
}
