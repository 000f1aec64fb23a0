package com.sec.swpedometer;

/**
 * Snapshot of the native pedometer totals, filled by PedometerGetStepInfo. The counters are only
 * used as differences: Pedometer keeps a current and a previous copy and subtracts one from the
 * other.
 */
class CStepInfo {
	public CStepInfo() {
		stepCount = 0;		// total pedometer step count
		stepCountWalk = 0;  // total pedometer walking step count
		stepCountRun = 0;   // total pedometer running step count
		stepCountUpdown = 0;   // total pedometer (updown) step count
		stepCountWalkup = 0;  // total pedometer walk-up step count(include)
		stepCountWalkdown = 0;  // total pedometer walk-down step count(include)
		stepCountRunup = 0;   // total pedometer run-up step count
		stepCountRundown = 0;   // total pedometer run-down step count

		stepLength = 0.0f;		// last step length (unit:m)
		totalStepLength = 0.0f;  // total step length (unit:m)
		stepSpeed = 0.0f;		// step speed (unit:m/s)
		stepFrequency = 0.0f;		// last step frequency (unit:Hz)
		calorie = 0.0f;         // calorie burned for last 1 step (unit:kcal)
		calorieWalk = 0.0f;         // calorie burned for last 1 walking step (unit:kcal)
		calorieRun = 0.0f;         // calorie burned for last 1 running step (unit:kcal)
		calorieUpdn = 0.0f;         // calorie burned for last 1 updown step (unit:kcal)
		stepStatus = -1;		// 0:walking, 1:running, -1: etc
	}
	
    /**
     * Cumulative since Init. If the total is lower than the previous copy, Pedometer treats it as
     * a restart and only flushes the batch.
     */
    long    stepCount;		
    long    stepCountWalk;
    long    stepCountRun;
    long    stepCountUpdown;
    long    stepCountWalkup;
    long    stepCountWalkdown;
    long    stepCountRunup;
    long    stepCountRundown;
    
    float   stepLength;		//stride length (unit:m)
    float   totalStepLength; 
	float   stepSpeed;		//unit:m/s  
    float	stepFrequency;  //unit:Hz
    float	calorie;        //unit:kcal
    float	calorieWalk;   //unit:kcal
    float 	calorieRun;       //unit:kcal
    float 	calorieUpdn;     //unit:kcal
   	int		stepStatus;		// 0:walking, 1:running, -1: etc
};
