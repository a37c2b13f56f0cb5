package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds processor, memory and disk figures. cpu and memory hold series of values; the others are
 * single numbers. All are boxed Doubles and may be null.
 */
public class SystemHealthData {
	// processor usage values
	private Double[] cpu;
	// used memory values
	private Double[] memory;
	// total available memory
	private Double memoryTotal;
	// partition's total disk space
	private Double diskTotal;
	// partition's free disk space
	private Double diskFree;

	public SystemHealthData() {
	}

	/**
	 * The two arrays are kept by reference, not copied.
	 */
	public SystemHealthData(Double[] cpu, Double[] memory, Double memoryTotal,
			Double diskTotal, Double diskFree) {
		super();

		this.cpu = cpu;
		// Each memory entry is a used amount, so its share is entry / memoryTotal. For example,
		// 2.0 used of 8.0 total gives 0.25.
		this.memory = memory;
		this.memoryTotal = memoryTotal;
		this.diskTotal = diskTotal;
		// Used disk space is diskTotal minus diskFree. For example, 100 total with 25 free gives
		// 75 used, or 75%. Both values must share one unit for the difference to hold.
		this.diskFree = diskFree;
	}

	/*
	 * Method 'setCpu'
	 * 
	 * @param Double[] cpu
	 */
	public final void setCpu(Double[] cpu) {
		this.cpu = cpu;
	}

	/*
	 * Method 'getCpu'
	 * 
	 * @returns Double[]
	 */
	public final Double[] getCpu() {
		return cpu;
	}

	/*
	 * Method 'setMemory'
	 * 
	 * @param Double[] memory
	 */
	public final void setMemory(Double[] memory) {
		this.memory = memory;
	}

	/*
	 * Method 'getMemory'
	 * 
	 * @returns Double[]
	 */
	public final Double[] getMemory() {
		return memory;
	}

	/*
	 * Method 'setMemoryTotal'
	 * 
	 * @param Double memoryTotal
	 */
	public final void setMemoryTotal(Double memoryTotal) {
		this.memoryTotal = memoryTotal;
	}

	/*
	 * Method 'getMemoryTotal'
	 * 
	 * @returns Double
	 */
	public final Double getMemoryTotal() {
		return memoryTotal;
	}

	/*
	 * Method 'setDiskTotal'
	 * 
	 * @param Double diskTotal
	 */
	public final void setDiskTotal(Double diskTotal) {
		this.diskTotal = diskTotal;
	}

	/*
	 * Method 'getDiskTotal'
	 * 
	 * @returns Double
	 */
	public final Double getDiskTotal() {
		return diskTotal;
	}

	/*
	 * Method 'setDiskFree'
	 * 
	 * @param Double diskFree
	 */
	public final void setDiskFree(Double diskFree) {
		this.diskFree = diskFree;
	}

	/*
	 * Method 'getDiskFree'
	 * 
	 * @returns Double
	 */
	public final Double getDiskFree() {
		return diskFree;
	}

	@Override
	public String toString() {
		return "SystemHealthData [cpu=" + cpu + ", memory=" + memory
				+ ", memoryTotal=" + memoryTotal + ", diskTotal=" + diskTotal
				+ ", diskFree=" + diskFree + "]";
	}
}
