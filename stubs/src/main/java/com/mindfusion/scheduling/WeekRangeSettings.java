// Stand-in for the MindFusion scheduling library (not served by any registry): settings of the week range view.
package com.mindfusion.scheduling;

public class WeekRangeSettings {
}
