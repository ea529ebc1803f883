/*
 * Collects element and attribute names of a project-schedule XML format as String constants, so
 * writing code shares one spelling instead of repeating literals. The constants are grouped in
 * this order: root and namespace, project-wide settings, calendars with their weekdays and working
 * times, tasks, resources, assignments and timephased values. Every value equals its Java
 * identifier except three: Schema holds the namespace URI, Xmlns has a lower-case value, and
 * Overallocated's value is spelled OverAllocated.
 */
package cl.cgs.opm.core.elements.task.exporter.project.elements;

/**
 * Each member is a public static final String set from a literal, so it is a compile-time constant
 * that javac inlines into every class using it; changing a value means recompiling those classes,
 * not only this one.
 */
public class MicrosoftProjectTags {
    
	/**
	 * Project names the root element; the names from SaveVersion through
	 * KeepTaskOnNearestWorkingTimeWhenMadeAutoScheduled are project-level settings.
	 */
	final public static String Project = "Project";					   
    /**
     * Schema is not an element name but the namespace URI, to be written as the value of the Xmlns
     * attribute.
     */
    final public static String Schema  = "http://schemas.microsoft.com/project";
    /**
     * The value is lower case because XML reserves exactly "xmlns" for namespace declarations,
     * unlike the capitalised identifier.
     */
    final public static String Xmlns = "xmlns";
    final public static String SaveVersion = "SaveVersion";
    final public static String Name="Name";
    final public static String Company="Company";
    final public static String Author="Author";
    final public static String CreationDate="CreationDate";
    final public static String LastSaved="LastSaved";
    final public static String ScheduleFromStart="ScheduleFromStart";
    final public static String StartDate="StartDate";
    final public static String FinishDate="FinishDate";
    final public static String FYStartDate="FYStartDate";
    final public static String CriticalSlackLimit="CriticalSlackLimit";
    final public static String CurrencyDigits="CurrencyDigits";
    final public static String CurrencySymbol="CurrencySymbol";
    final public static String CurrencyCode="CurrencyCode";
    final public static String CurrencySymbolPosition="CurrencySymbolPosition";
    final public static String CalendarUID="CalendarUID";
    final public static String DefaultStartTime="DefaultStartTime";
    /**
     * The modifier order differs from the neighbouring lines, but Java treats public final static
     * and final public static identically.
     */
    public final static String DefaultFinishTime="DefaultFinishTime";
    final public static String MinutesPerDay="MinutesPerDay";
    final public static String MinutesPerWeek="MinutesPerWeek";
    final public static String DaysPerMonth="DaysPerMonth";
    final public static String DefaultTaskType="DefaultTaskType";
    final public static String DefaultFixedCostAccrual="DefaultFixedCostAccrual";
    final public static String DefaultStandardRate="DefaultStandardRate";
    final public static String DefaultOvertimeRate="DefaultOvertimeRate";
    final public static String DurationFormat="DurationFormat";
    final public static String WorkFormat="WorkFormat";
    final public static String EditableActualCosts="EditableActualCosts";
    final public static String HonorConstraints="HonorConstraints";
    final public static String InsertedProjectsLikeSummary="InsertedProjectsLikeSummary";
    final public static String MultipleCriticalPaths="MultipleCriticalPaths";
    final public static String NewTasksEffortDriven="NewTasksEffortDriven";
    final public static String NewTasksEstimated="NewTasksEstimated";
    final public static String SplitsInProgressTasks="SplitsInProgressTasks";
    final public static String SpreadActualCost="SpreadActualCost";
    final public static String SpreadPercentComplete="SpreadPercentComplete";
    final public static String TaskUpdatesResource="TaskUpdatesResource";
    final public static String FiscalYearStart="FiscalYearStart";
    final public static String WeekStartDay="WeekStartDay";
    final public static String MoveCompletedEndsBack="MoveCompletedEndsBack";
    final public static String MoveRemainingStartsBack="MoveRemainingStartsBack";
    final public static String MoveRemainingStartsForward="MoveRemainingStartsForward";
    final public static String MoveCompletedEndsForward="MoveCompletedEndsForward";
    final public static String BaselineForEarnedValue="BaselineForEarnedValue";
    final public static String AutoAddNewResourcesAndTasks="AutoAddNewResourcesAndTasks";
    final public static String CurrentDate="CurrentDate";
    final public static String MicrosoftProjectServerURL="MicrosoftProjectServerURL";
    final public static String Autolink="Autolink";
    final public static String NewTaskStartDate="NewTaskStartDate";
    final public static String NewTasksAreManual="NewTasksAreManual";
    final public static String DefaultTaskEVMethod="DefaultTaskEVMethod";
    final public static String ProjectExternallyEdited="ProjectExternallyEdited";
    final public static String ExtendedCreationDate="ExtendedCreationDate";
    final public static String ActualsInSync="ActualsInSync";
    final public static String RemoveFileProperties="RemoveFileProperties";
    final public static String AdminProject="AdminProject";
    final public static String UpdateManuallyScheduledTasksWhenEditingLinks="UpdateManuallyScheduledTasksWhenEditingLinks";
    final public static String KeepTaskOnNearestWorkingTimeWhenMadeAutoScheduled="KeepTaskOnNearestWorkingTimeWhenMadeAutoScheduled";
    final public static String OutlineCodes="OutlineCodes";
    final public static String WBSMasks="WBSMasks";
    final public static String ExtendedAttributes="ExtendedAttributes";
    /**
     * Calendars/Calendar, like WeekDays/WeekDay, WorkingTimes/WorkingTime, Tasks/Task,
     * Resources/Resource and Assignments/Assignment, pairs a plural list name with a singular
     * entry name; XML names match exactly, so swapping the two yields a different element.
     */
    final public static String Calendars="Calendars";
    final public static String Calendar="Calendar";
    /**
     * UID is declared once and serves every section that needs an element of that name; ID,
     * declared with the task names, is a different string.
     */
    final public static String UID="UID";
    final public static String IsBaseCalendar="IsBaseCalendar";
    final public static String IsBaselineCalendar="IsBaselineCalendar";
    final public static String BaseCalendarUID="BaseCalendarUID";
    final public static String WeekDays="WeekDays";
    final public static String WeekDay="WeekDay";
    final public static String DayType="DayType";
    final public static String DayWorking="DayWorking";
    final public static String WorkingTimes="WorkingTimes";
    final public static String WorkingTime="WorkingTime";
    final public static String FromTime="FromTime";
    final public static String ToTime="ToTime";
    /**
     * Task-level names start here and continue into the comma-separated list below, up to
     * CommitmentType.
     */
    final public static String Tasks="Tasks";
    final public static String Task="Task";
    final public static String ID="ID";
    final public static String Active="Active";
    final public static String Manual="Manual";
    final public static String Type="Type";
    final public static String IsNull="IsNull";
    final public static String CreateDate="CreateDate";
    final public static String WBS="WBS";
    final public static String OutlineNumber="OutlineNumber";
    final public static String OutlineLevel="OutlineLevel";
    final public static String Priority="Priority";
    final public static String Start="Start";
    final public static String Finish="Finish";
    final public static String Duration="Duration";
    final public static String ManualStart="ManualStart";
    final public static String ManualFinish="ManualFinish";
    final public static String ManualDuration="ManualDuration";
    final public static String Work="Work";
    final public static String ResumeValid="ResumeValid";
    final public static String EffortDriven="EffortDriven";
    final public static String Recurring="Recurring";
    /**
     * This OverAllocated and the Overallocated constant further down hold the same text, so either
     * one produces the identical element name; they differ only in the Java identifier.
     */
    final public static String OverAllocated="OverAllocated";
    final public static String Estimated="Estimated";
    final public static String Milestone="Milestone";
    final public static String Summary="Summary";
    final public static String DisplayAsSummary="DisplayAsSummary";
    final public static String Critical="Critical";
    /**
     * From here to Value runs one declaration with comma-separated declarators, so every name
     * inherits final public static String. A constant added inside it needs only name="text"
     * followed by a comma, and the last entry must end with the semicolon. Resource names start at
     * Resources, assignment names at Assignments, and TimephasedData, Unit and Value close the
     * list.
     */
    final public static String IsSubproject="IsSubproject",
	IsSubprojectReadOnly="IsSubprojectReadOnly",
	ExternalTask="ExternalTask",
	EarlyStart="EarlyStart",
	EarlyFinish="EarlyFinish",
	LateStart="LateStart",
	LateFinish="LateFinish",
	StartVariance="StartVariance",
	FinishVariance="FinishVariance",
	WorkVariance="WorkVariance",
	FreeSlack="FreeSlack",
	TotalSlack="TotalSlack",
	StartSlack="StartSlack",
	FinishSlack="FinishSlack",
	FixedCost="FixedCost",
	FixedCostAccrual="FixedCostAccrual",
	PercentComplete="PercentComplete",
	PercentWorkComplete="PercentWorkComplete",
	Cost="Cost",
	OvertimeCost="OvertimeCost",
	OvertimeWork="OvertimeWork",
	ActualDuration="ActualDuration",
	ActualCost="ActualCost",
	ActualOvertimeCost="ActualOvertimeCost",
	ActualWork="ActualWork",
	ActualOvertimeWork="ActualOvertimeWork",
	RegularWork="RegularWork", 
	RemainingDuration="RemainingDuration",
	RemainingCost="RemainingCost",
	RemainingWork="RemainingWork",
	RemainingOvertimeCost="RemainingOvertimeCost",
	RemainingOvertimeWork="RemainingOvertimeWork",
	ACWP="ACWP",
	CV="CV",
	ConstraintType="ConstraintType",
	LevelAssignments="LevelAssignments",
	LevelingCanSplit="LevelingCanSplit",
	LevelingDelay="LevelingDelay",
	LevelingDelayFormat="LevelingDelayFormat",
	IgnoreResourceCalendar="IgnoreResourceCalendar",
	HideBar="HideBar",
	Rollup="Rollup",
	BCWS="BCWS",
	BCWP="BCWP",
	PhysicalPercentComplete="PhysicalPercentComplete",
	EarnedValueMethod="EarnedValueMethod",
	IsPublished="IsPublished",
	CommitmentType="CommitmentType",
	Resources="Resources",
	Resource="Resource",
	Initials="Initials",
	WorkGroup="WorkGroup",
	MaxUnits="MaxUnits",
	PeakUnits="PeakUnits",
	CanLevel="CanLevel",
	AccrueAt="AccrueAt",
	StandardRate="StandardRate",
	StandardRateFormat="StandardRateFormat",
	OvertimeRate="OvertimeRate",
	OvertimeRateFormat="OvertimeRateFormat",
	CostPerUse="CostPerUse",
	CostVariance="CostVariance",
	SV="SV",
	IsGeneric="IsGeneric",
	IsInactive="IsInactive",
	IsEnterprise="IsEnterprise",
	BookingType="BookingType",
	IsCostResource="IsCostResource",
	IsBudget="IsBudget",
	Assignments="Assignments",
	Assignment="Assignment",
	TaskUID="TaskUID",
	ResourceUID="ResourceUID",
	Confirmed="Confirmed",
	CostRateTable="CostRateTable",
	RateScale="RateScale",
	Delay="Delay",
	HasFixedRateUnits="HasFixedRateUnits",
	FixedMaterial="FixedMaterial",
	LinkedFields="LinkedFields",
	Overallocated="OverAllocated",
	ResponsePending="ResponsePending",
	Units="Units",
	UpdateNeeded="UpdateNeeded",
	VAC="VAC",
	WorkContour="WorkContour",
	BudgetCost="BudgetCost",
	BudgetWork="BudgetWork",
	TimephasedData="TimephasedData",
	Unit="Unit",
	Value="Value";
}
