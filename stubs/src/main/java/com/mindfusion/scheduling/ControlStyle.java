// Stand-in for the MindFusion scheduling library (not served by any registry): colours of the calendar as a
// whole.
package com.mindfusion.scheduling;

public class ControlStyle {
}
