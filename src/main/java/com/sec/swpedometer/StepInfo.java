/*
 * Holds one report: either the deltas from a single GetStepInfo call or one minute's totals from a
 * batch slot. It has only plain getters and setters and does no checks.
 */
package com.sec.swpedometer;

public class StepInfo {

	// member variable for event information
	int totalStep;		// total step
	int walkStep; 
	int runStep;
	/**
	 * Filled from the native step status, so its values follow the codes that status uses.
	 */
	int stepType; // 0:stop, 1:walk, 2:run  
	float calories; // kcal 
	float distance; // km  
	float speed; // m/s
	/**
	 * In a batch slot this is the wall-clock time the slot was opened; from GetStepInfo it is the
	 * time of the call.
	 */
	long time; // last step time (unit:millisecond)
	/**
	 * In a batch slot this is the sum of the step periods, capped at 60000 ms.
	 */
	int duration; // last step duration (unit:millisecond) 
	
	// constructor
	public StepInfo(){
		totalStep = 0;
		walkStep = 0;
		runStep = 0;
		
		stepType = 0;
		calories = 0;
		distance = 0;
		speed = 0;
		time = 0;	
		duration = 0;
	}

	/**
	 * Stores every argument as given, with no range checks.
	 */
	public StepInfo(int totalStep, int walkStep, int runStep, int stepType,
			float calories, float distance, float speed, long time, int duration) {
		this.totalStep = totalStep;
		this.walkStep = walkStep;
		this.runStep = runStep;

		this.stepType = stepType;
		this.calories = calories;
		this.distance = distance;
		this.speed = speed;
		this.time = time;
		this.duration = duration;
	}
	
	//====================================================
	
	public int getTotalStep() {
		return totalStep;
	}

	public void setTotalStep(int totalStep) {
		this.totalStep = totalStep;
	}

	public int getWalkStep() {
		return walkStep;
	}

	public void setWalkStep(int walkStep) {
		this.walkStep = walkStep;
	}

	public int getRunStep() {
		return runStep;
	}

	public void setRunStep(int runStep) {
		this.runStep = runStep;
	}

	public int getStepType() {
		return stepType;
	}

	public void setStepType(int stepType) {
		this.stepType = stepType;
	}

	public float getCalories() {
		return calories;
	}

	public void setCalories(float calories) {
		this.calories = calories;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
