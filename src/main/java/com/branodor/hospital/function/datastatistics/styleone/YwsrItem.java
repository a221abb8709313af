/*
 * One list row: a name, a count shown with a unit suffix, a preformatted rate string, and an up
 * flag that chooses the arrow drawable.
 */
package com.branodor.hospital.function.datastatistics.styleone;

public class YwsrItem
{
	public String name;
	public int count;
	public String rate;
	public boolean up;

	public YwsrItem(String name, int count, String rate, boolean up)
	{
		this.name = name;
		this.count = count;
		this.rate = rate;
		this.up = up;
	}
}
