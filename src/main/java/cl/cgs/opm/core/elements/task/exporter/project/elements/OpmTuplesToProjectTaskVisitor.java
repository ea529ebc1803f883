/*
 * Builds the resource, calendar, task and assignment XML elements of a project document from OPM
 * systems and their fixed tuples, appending each to container elements supplied by the caller. The
 * constructor first registers every restriction resource from OpmDataController, giving each a
 * sequential id and a Resource element, and keys them by code in a map. Each visit of a system
 * that has tuples then adds one resource and one calendar for the system, one Task per tuple, and
 * Assignment elements linking each task to the system resource and to the registered resources the
 * tuple uses. The id counters are instance fields shared by all of these calls, so ids keep rising
 * across visits on one visitor instance.
 */
package cl.cgs.opm.core.elements.task.exporter.project.elements;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceTotal;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.opm.core.elements.task.exporter.project.exporter.OpmProjectExporter;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Ids are unique only within one instance, because a new instance starts every counter over and
 * rebuilds the resource map.
 */
public class OpmTuplesToProjectTaskVisitor implements IOPMVisitor<OPMSystem> {

    /**
     * Parents for the generated elements: each add method appends to exactly one of these
     * containers, and doc is the factory used to create the new elements.
     */
    private final Element asigns;
    private final Element resources;
    private final Element calendars;
    private final Element tasks;
    private final Document doc;
    /**
     * Resource UIDs begin at 1 and are shared between restriction resources from the constructor
     * and per-system resources from visit; with three restriction resources, the first system with
     * tuples gets id 4.
     */
    private int resourceId = 1;
    /**
     * Task ids begin at 0 and grow by one per tuple across all visited systems.
     */
    private int taskId = 0;
    /**
     * Calendar UIDs begin at 2 and grow by one per system with tuples; they are counted apart from
     * resource ids, so the two numberings drift apart.
     */
    private int calendarId = 2;
    /**
     * Assignment UIDs begin at 1; each tuple consumes one for the system resource plus one per
     * entry in its resource totals.
     */
    private int assignId = 1;
    private final OpmProjectExporter exporter;
    /**
     * Maps a resource code to the project resource built for it in the constructor, so visit can
     * reuse the same ids when assigning tuple resources.
     */
    private final HashMap<String, OPMProjectResource> projectResources = new HashMap<>();

    public OpmTuplesToProjectTaskVisitor(Document doc, Element calendars, Element tasks, Element resources, Element asigns,
            OpmProjectExporter exporter) {
        this.doc = doc;
        this.tasks = tasks;
        this.calendars = calendars;
        this.resources = resources;
        this.asigns = asigns;
        this.exporter = exporter;
        // The restriction list is read only here, so the map reflects the resources present when
        // the visitor is constructed.
        ArrayList<OPMResource> resourceList = OpmDataController.getRestrictions().getResources();
        for (OPMResource res : resourceList) {
            OPMProjectResource projectResource = new OPMProjectResource(res, this.resourceId);
            this.projectResources.put(res.getCodigo(), projectResource);
            // A restriction resource's used count is written as its MaxUnits.
            this.addResource(projectResource, res.getUsed());
            this.resourceId++;
        }
    }

    /**
     * Systems with no tuples produce nothing, not even a resource or calendar, and consume no ids.
     */
    @Override
    public void visit(OPMSystem obj) {
        if (!obj.getOPMTuples().isEmpty()) {
            // The system itself becomes a resource with a single unit, taking the next resource id
            // after all restriction resources and earlier systems.
            OPMProjectResource eqResource = new OPMProjectResource(obj, this.resourceId);
            resourceId++;
            this.addResource(eqResource, 1);
            // The calendar is named after the system resource but takes its UID from calendarId,
            // not from the resource id.
            this.addCalendar(eqResource, calendarId);
            calendarId++;
            for (OPMTuplaFija tuple : obj.getOPMTuples()) {
                // The task keeps its tuple, and addTask and addAsignment read dates, duration and
                // cost from that tuple.
                OPMProjectTask task = new OPMProjectTask(this.taskId, tuple);
                this.addTask(task);
                taskId++;
                // The first assignment of every task binds it to the system resource with one
                // unit.
                OPMProjectAsignment asignment = new OPMProjectAsignment(eqResource, task, assignId);
                this.assignId++;
                this.addAsignment(asignment, 1);
                OPMResourceTotal totalResources = task.getTuple().getRecursosTotales();
                // Iterates the list returned by cloneResources; each entry becomes one more
                // assignment whose units are that resource's used count for this tuple.
                ArrayList<OPMResource> list = totalResources.cloneResources();

                for (OPMResource opmRes : list) {
                    // The code is looked up in the constructor's map, so each tuple resource is
                    // expected to share its code with a restriction resource, and the assignment
                    // then carries that resource's UID. assignId is read before the increment, so
                    // if the system assignment took 5, a tuple with two resources yields
                    // assignments 6 and 7.
                    this.addAsignment(new OPMProjectAsignment(this.projectResources.get(opmRes.getCodigo()), task, assignId), opmRes.getUsed());
                    this.assignId++;
                }
            }
        }
    }

    /**
     * Writes one Resource element whose UID and ID both equal the resource id, with the name
     * reused as Initials. The units argument goes to MaxUnits as a double, while PeakUnits is
     * always OpmDataController.MAX_RECURSOS and the resource is marked as levelable.
     */
    private void addResource(OPMProjectResource res, int units) {
        Element recurso = doc.createElement("Resource");
        recurso.appendChild(this.exporter.createSimpleElement("UID", res.getId()));
        recurso.appendChild(this.exporter.createSimpleElement("ID", res.getId()));
        recurso.appendChild(this.exporter.createSimpleElement("Name", res.getName()));
        recurso.appendChild(this.exporter.createSimpleElement("Type", 1));
        recurso.appendChild(this.exporter.createSimpleElement("IsNull", 0));
        recurso.appendChild(this.exporter.createSimpleElement("Initials", res.getName()));
        recurso.appendChild(this.exporter.createSimpleElement("WorkGroup", 0));
        recurso.appendChild(this.exporter.createSimpleElement("MaxUnits", (double) units));
        recurso.appendChild(this.exporter.createSimpleElement("PeakUnits", (double) OpmDataController.MAX_RECURSOS));
        recurso.appendChild(this.exporter.createSimpleElement("OverAllocated", 1));
        recurso.appendChild(this.exporter.createSimpleElement("CanLevel", 1));
        recurso.appendChild(this.exporter.createSimpleElement("AccrueAt", 0));
        this.resources.appendChild(recurso);
    }

    /**
     * Writes a non-base Calendar whose UID is the given id and whose name is the resource name,
     * pointing at base calendar UID 12.
     */
    private void addCalendar(OPMProjectResource res, int id) {
        Element calendar = doc.createElement("Calendar");
        calendar.appendChild(this.exporter.createSimpleElement("UID", id));
        calendar.appendChild(this.exporter.createSimpleElement("Name", res.getName()));
        calendar.appendChild(this.exporter.createSimpleElement("IsBaseCalendar", 0));
        calendar.appendChild(this.exporter.createSimpleElement("IsBaselineCalendar", 0));
        calendar.appendChild(this.exporter.createSimpleElement("BaseCalendarUID", 12));
        this.calendars.appendChild(calendar);
    }

    /**
     * Writes one Task element with UID and ID equal to the task id and the tuple summary as its
     * name. Start, Finish, the manual dates and the early and late dates all come from the tuple's
     * from and to dates, and every duration and work field comes from the same second count
     * through getDuration, so the task is exported as manually scheduled with zero progress.
     */
    private void addTask(OPMProjectTask task) {
        Element elementTask = doc.createElement("Task");
        elementTask.appendChild(this.exporter.createSimpleElement("UID", task.getId()));
        elementTask.appendChild(this.exporter.createSimpleElement("ID", task.getId()));
        elementTask.appendChild(this.exporter.createSimpleElement("Name", task.getTuple().getResumen()));
        elementTask.appendChild(this.exporter.createSimpleElement("Active", 1));
        elementTask.appendChild(this.exporter.createSimpleElement("Manual", 1));
        elementTask.appendChild(this.exporter.createSimpleElement("Type", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("IsNull", 0));
        // CreateDate comes from the exporter's stamp helper, not from the tuple.
        elementTask.appendChild(this.exporter.createSimpleElementStamp("CreateDate"));
        elementTask.appendChild(this.exporter.createSimpleElement("WBS", 1));
        elementTask.appendChild(this.exporter.createSimpleElement("OutlineNumber", 1));
        elementTask.appendChild(this.exporter.createSimpleElement("OutlineLevel", 1));
        elementTask.appendChild(this.exporter.createSimpleElement("Priority", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("Start", task.getTuple().getFromAsDate()));
        elementTask.appendChild(this.exporter.createSimpleElement("Finish", task.getTuple().getToAsDate()));
        elementTask.appendChild(this.exporter.createSimpleElement("Duration", this.getDuration(
                task.getTuple().getDurInSecs())));
        elementTask.appendChild(this.exporter.createSimpleElement("ManualStart", task.getTuple().getFromAsDate()));
        elementTask.appendChild(this.exporter.createSimpleElement("ManualFinish", task.getTuple().getToAsDate()));
        elementTask.appendChild(this.exporter.createSimpleElement("ManualDuration", this.getDuration(
                task.getTuple().getDurInSecs())));
        // DurationFormat and the other fixed integers are written as given; only the tuple-derived
        // fields vary between tasks.
        elementTask.appendChild(this.exporter.createSimpleElement("DurationFormat", 5));
        elementTask.appendChild(this.exporter.createSimpleElement("Work", this.getDuration(
                task.getTuple().getDurInSecs())));
        elementTask.appendChild(this.exporter.createSimpleElement("ResumeValid", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("EffortDriven", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("Recurring", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("OverAllocated", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("Estimated", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("Summary", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("DisplayAsSummary", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("Critical", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("IsSubproject", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("IsSubprojectReadOnly", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("ExternalTask", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("EarlyStart", task.getTuple().getFromAsDate()));
        elementTask.appendChild(this.exporter.createSimpleElement("EarlyFinish", task.getTuple().getToAsDate()));
        elementTask.appendChild(this.exporter.createSimpleElement("LateStart", task.getTuple().getFromAsDate()));
        elementTask.appendChild(this.exporter.createSimpleElement("LateFinish", task.getTuple().getToAsDate()));
        elementTask.appendChild(this.exporter.createSimpleElement("StartVariance", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("FinishVariance", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("WorkVariance", 0));
        // The slack fields pass the tuple's raw second counts directly, not a getDuration string.
        elementTask.appendChild(this.exporter.createSimpleElement("FreeSlack", task.getTuple().getHolguraRealSecs()));
        elementTask.appendChild(this.exporter.createSimpleElement("TotalSlack", task.getTuple().getHolguraRealSecs()));
        elementTask.appendChild(this.exporter.createSimpleElement("StartSlack", task.getTuple().getHolguraRealInicioSecs()));
        elementTask.appendChild(this.exporter.createSimpleElement("FinishSlack",
                task.getTuple().getHolguraFinalInicioSecs()));
        elementTask.appendChild(this.exporter.createSimpleElement("FixedCost", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("FixedCostAccrual", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("PercentComplete", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("PercentWorkComplete", 0));
        // Cost and RemainingCost both take the tuple cost because nothing is recorded as complete;
        // actual and overtime costs stay zero.
        elementTask.appendChild(this.exporter.createSimpleElement("Cost", task.getTuple().getCost()));
        elementTask.appendChild(this.exporter.createSimpleElement("ActualCost", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("ActualOvertimeCost", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("ActualWork", this.getDuration(0)));
        elementTask.appendChild(this.exporter.createSimpleElement("ActualOvertimeWork", this.getDuration(0)));
        elementTask.appendChild(this.exporter.createSimpleElement("RegularWork", this.getDuration(task.getTuple().
                getDurInSecs())));
        elementTask.appendChild(this.exporter.createSimpleElement("RemainingDuration", this.getDuration(
                task.getTuple().getDurInSecs())));
        elementTask.appendChild(this.exporter.createSimpleElement("RemainingCost", task.getTuple().getCost()));
        elementTask.appendChild(this.exporter.createSimpleElement("RemainingWork", this.getDuration(task.getTuple().
                getDurInSecs())));
        elementTask.appendChild(this.exporter.createSimpleElement("RemainingOvertimeCost", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("RemainingOvertimeWork", this.getDuration(0)));
        elementTask.appendChild(this.exporter.createSimpleElement("ActualCost", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("ACWP", 0.0));
        elementTask.appendChild(this.exporter.createSimpleElement("CV", 0.0));
        elementTask.appendChild(this.exporter.createSimpleElement("ConstraintType", 0));
        // Every task refers to calendar UID 1, not to the per-system calendars that addCalendar
        // creates.
        elementTask.appendChild(this.exporter.createSimpleElement("CalendarUID", 1));
        elementTask.appendChild(this.exporter.createSimpleElement("LevelAssignments", 1));
        elementTask.appendChild(this.exporter.createSimpleElement("LevelingCanSplit", 1));
        elementTask.appendChild(this.exporter.createSimpleElement("LevelingDelay", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("LevelingDelayFormat", 8));
        elementTask.appendChild(this.exporter.createSimpleElement("IgnoreResourceCalendar", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("HideBar", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("Rollup", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("BCWS", 0.0));
        elementTask.appendChild(this.exporter.createSimpleElement("BCWP", 0.0));
        elementTask.appendChild(this.exporter.createSimpleElement("PhysicalPercentComplete", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("EarnedValueMethod", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("IsPublished", 0));
        elementTask.appendChild(this.exporter.createSimpleElement("CommitmentType", 0));
        this.tasks.appendChild(elementTask);
    }

    /**
     * Writes one Assignment linking the task and resource UIDs, with Units set to nRecursos.
     * Start, Finish and the work fields repeat the task's dates and duration, so work does not
     * scale with the unit count: a 7200-second tuple gives PT2H0M0S of work whether nRecursos is 1
     * or 3.
     */
    private void addAsignment(OPMProjectAsignment asign, int nRecursos) {
        Element asignment = doc.createElement("Assignment");
        asignment.appendChild(this.exporter.createSimpleElement("UID", asign.getId()));
        asignment.appendChild(this.exporter.createSimpleElement("TaskUID", asign.getTask().getId()));
        asignment.appendChild(this.exporter.createSimpleElement("ResourceUID", asign.getResource().getId()));
        asignment.appendChild(this.exporter.createSimpleElement("PercentWorkComplete", 0));
        asignment.appendChild(this.exporter.createSimpleElement("ActualCost", 0));
        asignment.appendChild(this.exporter.createSimpleElement("ActualOvertimeCost", 0));
        asignment.appendChild(this.exporter.createSimpleElement("ActualOvertimeWork", this.getDuration(0)));
        asignment.appendChild(this.exporter.createSimpleElement("ActualWork", this.getDuration(0)));
        asignment.appendChild(this.exporter.createSimpleElement("ACWP", 0.0));
        asignment.appendChild(this.exporter.createSimpleElement("Confirmed", 0));
        asignment.appendChild(this.exporter.createSimpleElement("Cost", 0));
        asignment.appendChild(this.exporter.createSimpleElement("CostRateTable", 0));
        asignment.appendChild(this.exporter.createSimpleElement("RateScale", 0));
        asignment.appendChild(this.exporter.createSimpleElement("CostVariance", 0));
        asignment.appendChild(this.exporter.createSimpleElement("CV", 0.0));
        asignment.appendChild(this.exporter.createSimpleElement("Delay", 0));
        // Finish and Start are taken from the task's tuple, so every assignment spans the whole
        // task.
        asignment.appendChild(this.exporter.createSimpleElement("Finish", asign.getTask().getTuple().getToAsDate()));
        asignment.appendChild(this.exporter.createSimpleElement("FinishVariance", 0.0));
        asignment.appendChild(this.exporter.createSimpleElement("WorkVariance", 0.0));
        asignment.appendChild(this.exporter.createSimpleElement("HasFixedRateUnits", 1));
        asignment.appendChild(this.exporter.createSimpleElement("FixedMaterial", 0));
        asignment.appendChild(this.exporter.createSimpleElement("LevelingDelay", 0));
        asignment.appendChild(this.exporter.createSimpleElement("LevelingDelayFormat", 7));
        asignment.appendChild(this.exporter.createSimpleElement("LinkedFields", 0));
        asignment.appendChild(this.exporter.createSimpleElement("Milestone", 0));
        asignment.appendChild(this.exporter.createSimpleElement("OverAllocated", 0));
        asignment.appendChild(this.exporter.createSimpleElement("OvertimeCost", 0));
        asignment.appendChild(this.exporter.createSimpleElement("OvertimeWork", this.getDuration(0)));
        asignment.appendChild(this.exporter.createSimpleElement("RegularWork", this.getDuration(asign.getTask().getTuple().
                getDurInSecs())));
        asignment.appendChild(this.exporter.createSimpleElement("RemainingCost", 0));
        asignment.appendChild(this.exporter.createSimpleElement("RemainingOvertimeCost", 0));
        asignment.appendChild(this.exporter.createSimpleElement("RemainingOvertimeWork", this.getDuration(0)));
        asignment.appendChild(this.exporter.createSimpleElement("RemainingWork", this.getDuration(
                asign.getTask().getTuple().getDurInSecs())));
        asignment.appendChild(this.exporter.createSimpleElement("ResponsePending", 0));
        asignment.appendChild(this.exporter.createSimpleElement("Start", asign.getTask().getTuple().getFromAsDate()));
        asignment.appendChild(this.exporter.createSimpleElement("StartVariance", 0));
        // Units is 1 for the system resource and the tuple's used count for restriction resources,
        // as passed by visit.
        asignment.appendChild(this.exporter.createSimpleElement("Units", nRecursos));
        asignment.appendChild(this.exporter.createSimpleElement("UpdateNeeded", 0));
        asignment.appendChild(this.exporter.createSimpleElement("VAC", 0.0));
        asignment.appendChild(this.exporter.createSimpleElement("Work", this.getDuration(asign.getTask().getTuple().
                getDurInSecs())));
        asignment.appendChild(this.exporter.createSimpleElement("WorkContour", 0));
        asignment.appendChild(this.exporter.createSimpleElement("BCWP", 0.0));
        asignment.appendChild(this.exporter.createSimpleElement("BCWS", 0.0));
        asignment.appendChild(this.exporter.createSimpleElement("BookingType", 0));
        // CreationDate comes from the exporter's stamp helper, as for tasks.
        asignment.appendChild(this.exporter.createSimpleElementStamp("CreationDate"));
        asignment.appendChild(this.exporter.createSimpleElement("WorkContour", 0));
        asignment.appendChild(this.exporter.createSimpleElement("BudgetCost", 0));
        asignment.appendChild(this.exporter.createSimpleElement("BudgetWork", this.getDuration(0)));
        this.asigns.appendChild(asignment);
    }

    // Formats seconds as an ISO 8601 duration (PTnHnMnS).
    private String getDuration(int secs) {
        // Integer division splits the seconds and hours are never folded into days, so 90061
        // seconds gives PT25H1M1S and 0 gives PT0H0M0S, the value used for the actual and overtime
        // fields. Java truncates toward zero, so a negative count makes each part negative: -61
        // gives PT0H-1M-1S.
        return "PT" + secs / 3600 + "H" + (secs % 3600) / 60 + "M" + secs % 60 + "S";
    }
}
