package wmt.radiodist.sensormodels;

/**
 * A model whose distribution resumes when its ResumeTask runs.
 */
interface DistributionModel {
    void onResume();
}
