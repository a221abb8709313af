/*
 * One slice of the mzyy pie: its label, its raw value, and the color shared by slice and legend.
 */
package com.branodor.hospital.function.datastatistics.mzyy;

public class MzyyStat
{
	public String name;
	public int value;
	public int color;

	public MzyyStat(String name, int value, int color)
	{
		this.name = name;
		this.value = value;
		this.color = color;
	}
}
