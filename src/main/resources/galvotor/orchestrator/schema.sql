-- Storage of bolt plan action jobs: each job, the nodes it ran on, and their encrypted
-- sensitive output.
CREATE TABLE IF NOT EXISTS jobs (
  id bigint PRIMARY KEY,
  plan_job_id bigint
);

CREATE TABLE IF NOT EXISTS job_nodes (
  job_id bigint NOT NULL REFERENCES jobs (id),
  certname text NOT NULL,
  state text NOT NULL,
  transport text,
  result text,
  PRIMARY KEY (job_id, certname)
);

CREATE TABLE IF NOT EXISTS sensitive_output (
  job_id bigint NOT NULL REFERENCES jobs (id),
  certname text NOT NULL,
  encrypted_key bytea NOT NULL,
  iv bytea NOT NULL,
  value bytea NOT NULL,
  PRIMARY KEY (job_id, certname)
);
