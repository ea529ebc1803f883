// Stand-in for the MindFusion scheduling library (not served by any registry): settings of the list view.
package com.mindfusion.scheduling;

public class ListViewSettings {
}
