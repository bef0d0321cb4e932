// Stand-in for Highcharts' HIPackedbubble: a packed bubble series (also its plot options).
package com.highsoft.highcharts.common.hichartsclasses;

public class HIPackedbubble extends HISeries {
}
