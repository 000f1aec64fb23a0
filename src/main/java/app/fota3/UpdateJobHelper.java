package app.fota3;

/**
 * The update agent's background jobs, each with the job id its JobIntentService is enqueued under
 * (one id per service class).
 */
public enum UpdateJobHelper {
    registerJob(1001),
    updateJob(1002);

    public final int jobId;

    UpdateJobHelper(int jobId) {
        this.jobId = jobId;
    }
}
