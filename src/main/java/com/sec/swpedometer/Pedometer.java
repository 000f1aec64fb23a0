/*
 * Wraps the native SwPedometer library and turns its cumulative step totals into per-step or
 * per-minute reports. DetectStep passes each accelerometer sample to the native detector and, on a
 * step, reads the running totals into totalStepinfo. With the screen on it returns NORMAL, and the
 * caller reads the step with GetStepInfo. With the screen off, MakeBatchData adds the step into
 * per-minute slots, and DetectStep returns BATCH once a flush is due so the caller collects them
 * with GetBatchStepInfo. Both paths take deltas against lastTotalStepinfo and then advance it, so
 * each step is reported once. Init must run first so the batch starts out marked empty.
 */
package com.sec.swpedometer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Pedometer {
	/**
	 * Number of per-minute slots in one batch; once the last slot is in use, later minutes keep
	 * adding into it and the batch is marked full.
	 */
	private static final int BATCH_STEP_MAX = 21;
	/**
	 * Baseline totals at the last hand-off; every reported value is the current total minus this.
	 */
	private CStepInfo lastTotalStepinfo; // for batch step
    /**
     * Cumulative totals as last filled in by the native library.
     */
    private CStepInfo totalStepinfo; // for batch step
	
	static {
        // Runs when the class is loaded, so the native methods are bound before any instance can
        // call them.
        System.loadLibrary("SwPedometer");
    }
	// native methods
	private native void PedometerInit(UserInfo userinfo);
	private native int PedometerVersion();
	private native boolean PedometerDetectStep(float[] accdata, float timeStamp, int orientationStatus);
	private native int PedometerGetStatus();
	private native void PedometerInitVehicle();
	private native void PedometerGetUserInfo(UserInfo userinfo);
	private native void PedometerSetUserInfo(UserInfo userinfo);
	private native void PedometerGetStepInfo(CStepInfo stepinfo);
	private native void PedometerSetLcdStatus(boolean lcdstatus);
	private native void PedometerSetCallStatus(boolean status);
	private native void PedometerFinalize();
	
	/**
	 * Moves the baseline up to the current totals so the next delta starts at zero; the fields are
	 * copied one by one, so the two objects stay separate.
	 */
	private void CopystepInfo(){
		lastTotalStepinfo.stepCount = totalStepinfo.stepCount;
		lastTotalStepinfo.stepCountRun = totalStepinfo.stepCountRun;
		lastTotalStepinfo.stepCountWalk = totalStepinfo.stepCountWalk;
		lastTotalStepinfo.stepCountUpdown = totalStepinfo.stepCountUpdown;
		lastTotalStepinfo.stepCountWalkup = totalStepinfo.stepCountWalkup;
		lastTotalStepinfo.stepCountWalkdown = totalStepinfo.stepCountWalkdown;
		lastTotalStepinfo.stepCountRunup = totalStepinfo.stepCountRunup;
		lastTotalStepinfo.stepCountRundown = totalStepinfo.stepCountRundown;
		lastTotalStepinfo.calorie = totalStepinfo.calorie;
		lastTotalStepinfo.stepFrequency = totalStepinfo.stepFrequency;
		lastTotalStepinfo.stepLength = totalStepinfo.stepLength;
		lastTotalStepinfo.stepSpeed = totalStepinfo.stepSpeed;
		lastTotalStepinfo.stepStatus = totalStepinfo.stepStatus;
		lastTotalStepinfo.totalStepLength = totalStepinfo.totalStepLength;
	}
	
	// accumulate the steps since the last copy into the current batch slot (one slot per minute)
	private void MakeBatchData(int tCurTime){
		// Steps since the baseline; a negative value means the native total went down.
		int deltaStepCount = (int)(totalStepinfo.stepCount - lastTotalStepinfo.stepCount);
		if(deltaStepCount > 0)	{
			// The first batched step after Init or GetBatchStepInfo allocates fresh slots, so
			// lists already handed out are never overwritten.
			if(batchdata.bBatchedDataEmpty){
				batchdata.bFlushBatchData = false;
				batchdata.bBatchedDataFull = false;
				batchdata.bBatchedDataEmpty = false;
				batchdata.idxBatch = 0;
				batchdata.batchStep = new StepInfo[BATCH_STEP_MAX];

				for(int i=0;i<BATCH_STEP_MAX;i++)
					batchdata.batchStep[i] = new StepInfo();
				
				batchdata.batchStep[batchdata.idxBatch].setTime(System.currentTimeMillis());
				batchdata.tCurBatchTime = tCurTime;
			}

			// The minute went backwards (for example 59 to 0 at the top of the hour) or skipped
			// ahead (10 to 13), so a flush is requested; this step is still counted below.
			if( (batchdata.tCurBatchTime > tCurTime) || (Math.abs(batchdata.tCurBatchTime - tCurTime) > 1) ){
				if(batchdata.bBatchedDataEmpty == false)
					batchdata.bFlushBatchData = true;
			}
			
			if(batchdata.tCurBatchTime != tCurTime){
				// Opens the next slot for the new minute; once index 20 is in use the batch is
				// flagged full, and steps keep adding into slot 20.
				if((batchdata.idxBatch+1) < BATCH_STEP_MAX){
					batchdata.idxBatch += 1;
					batchdata.batchStep[batchdata.idxBatch].setTime(System.currentTimeMillis());
					batchdata.tCurBatchTime = tCurTime;
				}
				else
					batchdata.bBatchedDataFull = true;
			}
			
			//Count steps (Batched)
			{
				batchdata.batchStep[batchdata.idxBatch].setTotalStep(batchdata.batchStep[batchdata.idxBatch].getTotalStep()
						+ (int)(totalStepinfo.stepCount - lastTotalStepinfo.stepCount));

				batchdata.batchStep[batchdata.idxBatch].setWalkStep(batchdata.batchStep[batchdata.idxBatch].getWalkStep()
                		+ (int)(totalStepinfo.stepCountWalk - lastTotalStepinfo.stepCountWalk));

				batchdata.batchStep[batchdata.idxBatch].setRunStep(batchdata.batchStep[batchdata.idxBatch].getRunStep()
                		+ (int)(totalStepinfo.stepCountRun - lastTotalStepinfo.stepCountRun));  

				// Up and down steps are added to the walk and run counts only when the up/down
				// total grew.
				if( (totalStepinfo.stepCountUpdown - lastTotalStepinfo.stepCountUpdown) > 0){	
            		// walk up/down
					batchdata.batchStep[batchdata.idxBatch].setWalkStep(batchdata.batchStep[batchdata.idxBatch].getWalkStep()
                		+ (int)(totalStepinfo.stepCountWalkup - lastTotalStepinfo.stepCountWalkup));

					batchdata.batchStep[batchdata.idxBatch].setWalkStep(batchdata.batchStep[batchdata.idxBatch].getWalkStep()
                		+ (int)(totalStepinfo.stepCountWalkdown - lastTotalStepinfo.stepCountWalkdown));
            		// runup/down
					batchdata.batchStep[batchdata.idxBatch].setRunStep(batchdata.batchStep[batchdata.idxBatch].getRunStep()
                		+ (int)(totalStepinfo.stepCountRunup - lastTotalStepinfo.stepCountRunup));

					batchdata.batchStep[batchdata.idxBatch].setRunStep(batchdata.batchStep[batchdata.idxBatch].getRunStep()
                		+ (int)(totalStepinfo.stepCountRundown - lastTotalStepinfo.stepCountRundown));
            	}

				batchdata.batchStep[batchdata.idxBatch].setStepType(totalStepinfo.stepStatus);
				batchdata.batchStep[batchdata.idxBatch].setCalories(batchdata.batchStep[batchdata.idxBatch].getCalories()
            		+ (totalStepinfo.calorie - lastTotalStepinfo.calorie));

				batchdata.batchStep[batchdata.idxBatch].setDistance(batchdata.batchStep[batchdata.idxBatch].getDistance()
            		+ (totalStepinfo.totalStepLength - lastTotalStepinfo.totalStepLength));

				// Running average with the slot's last speed: 0 then 1.2 gives 0.6, and a further
				// 1.2 gives 0.9.
				batchdata.batchStep[batchdata.idxBatch].setSpeed((batchdata.batchStep[batchdata.idxBatch].getSpeed()
            		+ totalStepinfo.stepSpeed)/2);
				
				// Each call adds one step period no matter how many steps the delta holds: at 2 Hz
				// that is 1000/2 = 500 ms.
				if(totalStepinfo.stepFrequency > 0)
					batchdata.batchStep[batchdata.idxBatch].setDuration(batchdata.batchStep[batchdata.idxBatch].getDuration()
             		+(int)((1.0/totalStepinfo.stepFrequency)*1000.0));	// sec -> ms
				else
					batchdata.batchStep[batchdata.idxBatch].setDuration(batchdata.batchStep[batchdata.idxBatch].getDuration());
				
				// Caps the slot at one minute (60000 ms), the span a slot covers.
				if(batchdata.batchStep[batchdata.idxBatch].getDuration() >= 60000 )
					batchdata.batchStep[batchdata.idxBatch].setDuration(60000);
			}
			CopystepInfo();
		}
		else if(deltaStepCount < 0){
			if(batchdata.bBatchedDataEmpty == false)
				batchdata.bFlushBatchData = true;
		}
	}
	
	/**
	 * Created eagerly; lcdState and callState are static, so every instance shares them.
	 */
	private static Pedometer swpedometer = new Pedometer(); //singleton pattern
	
	public Pedometer(){
		lastTotalStepinfo = new CStepInfo();
		totalStepinfo = new CStepInfo();
		batchdata = new BatchData();
	}
	public static Pedometer getInstance(){
		return swpedometer;
	}
	
    /**
     * NONE: nothing to report; NORMAL: a step with the screen on; BATCH: batched slots are ready
     * to collect.
     */
    public enum StepResult{NONE, NORMAL, BATCH};
    
	public enum Lcd{OFF, ON};
	private static Lcd lcdState = Lcd.OFF;
	
	public enum Call{OFF, ON};
	private static Call callState = Call.OFF;
	
	//batch
	public class BatchData{
		boolean bFlushBatchData;
		int tCurBatchTime;
		/**
		 * Entries stay null until MakeBatchData allocates the slots.
		 */
		StepInfo [] batchStep = new StepInfo [BATCH_STEP_MAX];
		/**
		 * Index of the current slot; -1 means no slot is in use.
		 */
		int idxBatch;
		boolean bBatchedDataEmpty;
		boolean bBatchedDataFull;
	
		public BatchData(){
			batchStep = new StepInfo[BATCH_STEP_MAX];
			idxBatch = 0;
		}
	
	}
	private BatchData batchdata = new BatchData();
	
	/**
	 * Resets the Java-side totals and baseline along with the native state, so deltas start from
	 * zero.
	 */
	public void Init(UserInfo userInfo){
		PedometerInit(userInfo);
		totalStepinfo 	= new CStepInfo();
		lastTotalStepinfo = new CStepInfo();
		lcdState = Lcd.OFF;
		callState = Call.OFF;
		batchdata.bBatchedDataEmpty = true;
		batchdata.bBatchedDataFull = false;
		batchdata.bFlushBatchData = false;
		batchdata.batchStep = new StepInfo[BATCH_STEP_MAX];
		// With -1, GetBatchStepInfo returns an empty list until a batched step arrives.
		batchdata.idxBatch = -1;
	}
	
	public int GetVersion() {
		return PedometerVersion(); 
	}

	public StepResult DetectStep(float[] accelData, float accelTime, int orientationStatus){
		StepResult result = StepResult.NONE;
		
		Calendar CurTime = Calendar.getInstance();
		// Minute of the hour (0–59) in the default time zone, used as the key for a batch slot.
		int tCurTime = CurTime.get(Calendar.MINUTE);
		
		if (PedometerDetectStep(accelData, accelTime, orientationStatus))
        {
        	PedometerGetStepInfo(totalStepinfo);
        	
            // Only the screen-off path advances the baseline here; with the screen on the caller
            // must call GetStepInfo to consume the step.
            if (lcdState == Lcd.ON)
            	result = StepResult.NORMAL;
            else
            	MakeBatchData(tCurTime);
        }
        	
        if(batchdata.bBatchedDataEmpty == false){
			// Forces a flush three times an hour whenever data is pending; BATCH keeps being
			// returned until GetBatchStepInfo clears the flags.
			if((tCurTime == 15) || (tCurTime == 35) || (tCurTime == 55))
				batchdata.bFlushBatchData = true;
		}
        
		if(batchdata.bFlushBatchData || batchdata.bBatchedDataFull){
			// A step detected just after the screen turned on is folded into the batch, which also
			// advances the baseline, so a later GetStepInfo reports zero for it.
			if(result == StepResult.NORMAL){ // lcd off -> lcd on
				MakeBatchData(tCurTime);
			}
			
			return StepResult.BATCH;
		}
		
		return result;
	}

	public void Finalize(){
		PedometerFinalize();
	}
	
	public void InitVehicle(){
		PedometerInitVehicle();
	}
	
	public void SetUserInfo(UserInfo userInfo){
		PedometerSetUserInfo(userInfo);
	}
	
	/**
	 * The native side is told only on an actual change; turning the screen on with data pending
	 * makes the next DetectStep return BATCH even without a step.
	 */
	public void SetLcdStatus(Lcd lcd){
		if(lcdState == Lcd.OFF && lcd == Lcd.ON){
			PedometerSetLcdStatus(true);
			if(batchdata.bBatchedDataEmpty == false)
				batchdata.bFlushBatchData = true;
		}
		else if(lcdState == Lcd.ON && lcd == Lcd.OFF)
			PedometerSetLcdStatus(false);
		lcdState = lcd;
	}

	/**
	 * Passes on only real changes, as SetLcdStatus does.
	 */
	public void SetCallStatus(Call call){
        if (callState == Call.OFF && call == Call.ON)
            PedometerSetCallStatus(true);
		else if (callState == Call.ON && call == Call.OFF)
            PedometerSetCallStatus(false);
        callState = call;
    }

	public Lcd GetLcdStatus(){
		return lcdState;
	}
	
	// return All step count since initialize
	public long GetPedometerTotalSteps(){
		// Cumulative count as of the last native read since Init, not a delta.
		return totalStepinfo.stepCount;
	}
	
	public int GetPedometerStatus(){
		return PedometerGetStatus();
	}
	
	public int GetPedometerStepStatus(){
		return totalStepinfo.stepStatus;
	}
	
	public boolean IsBatchDataEmpty(){
		return batchdata.bBatchedDataEmpty;
	}
	
	/**
	 * Reports the deltas since the baseline and then advances it, so a second call with no new
	 * step returns zero counts; speed and step type are the latest values, not deltas.
	 */
	public StepInfo GetStepInfo(){
		StepInfo stepInfo = new StepInfo();
		
		int totalStep = 0;		// total step
    	int walkStep = 0; 
    	int runStep = 0;
    	int stepType = 0; // 0:stop, 1:walk, 2:run  
    	float calories = 0; // kcal 
    	float distance = 0; // km  
    	float speed = 0; // m/s
    	long time = 0; // last step time (unit:millisecond)
    	int duration = 0; // last step duration (unit:millisecond) 	
    	
    	totalStep = (int) (totalStepinfo.stepCount - lastTotalStepinfo.stepCount);
    	stepInfo.setTotalStep(totalStep);
    	walkStep = (int) (totalStepinfo.stepCountWalk - lastTotalStepinfo.stepCountWalk);
    	stepInfo.setWalkStep(walkStep);
    	runStep = (int) (totalStepinfo.stepCountRun - lastTotalStepinfo.stepCountRun);
    	stepInfo.setRunStep(runStep);
    	stepType = totalStepinfo.stepStatus;
    	stepInfo.setStepType(stepType);
    	calories = (float) (totalStepinfo.calorie - lastTotalStepinfo.calorie);
    	stepInfo.setCalories(calories);
    	distance = (float) (totalStepinfo.totalStepLength - lastTotalStepinfo.totalStepLength);
    	stepInfo.setDistance(distance);
    	speed = (float) totalStepinfo.stepSpeed;
    	stepInfo.setSpeed(speed);
		
    	time = System.currentTimeMillis();
    	stepInfo.setTime(time); 

    			
		// Duration is one step period: 1.6 Hz gives 1000/1.6 = 625 ms; zero frequency gives 0.
		if(totalStepinfo.stepFrequency > 0)
    		duration = (int)((1.0/totalStepinfo.stepFrequency)*1000.0); // sec -> ms
		else
			duration = 0;
		stepInfo.setDuration(duration);			
		
		CopystepInfo();
		return stepInfo;
	}
	
	/**
	 * Returns slots 0 through idxBatch themselves, not copies, then marks the batch empty; the
	 * next batched step allocates a new array.
	 */
	public List<StepInfo> GetBatchStepInfo(){	// return batch step data
		List<StepInfo> batchStepList = new ArrayList<StepInfo>(); 

		for(int i = 0;i<=batchdata.idxBatch;i++)
            batchStepList.add(batchdata.batchStep[i]);

		batchdata.bBatchedDataEmpty = true;
		batchdata.bBatchedDataFull = false;
		batchdata.bFlushBatchData = false;
		batchdata.idxBatch = -1;
		return batchStepList;
	}
}
