(ns galvotor.orchestrator.storage
  "Job storage on PostgreSQL. A `database` is a clojure.java.jdbc db-spec; the schema is
  galvotor/orchestrator/schema.sql on the classpath."
  (:require [clojure.java.jdbc :as jdbc]))

(defn update-node-result!
  "Stores the state, transport and result (as EDN) of `node` in the job."
  [database job-id node state transport result]
  (jdbc/execute! database
                 [(str "INSERT INTO job_nodes (job_id, certname, state, transport, result)"
                       " VALUES (?, ?, ?, ?, ?) ON CONFLICT (job_id, certname) DO UPDATE"
                       " SET state = EXCLUDED.state, transport = EXCLUDED.transport,"
                       " result = EXCLUDED.result")
                  job-id node state transport (pr-str result)]))

(defn job-certnames
  "The certnames of the nodes of the job."
  [database job-id]
  (mapv :certname (jdbc/query database ["SELECT certname FROM job_nodes WHERE job_id = ? ORDER BY certname"
                                        job-id])))

(defn plan-job-id
  "The id of the plan job that the job ran for, nil when it ran on its own."
  [database job-id]
  (:plan_job_id (first (jdbc/query database ["SELECT plan_job_id FROM jobs WHERE id = ?" job-id]))))

(defn store-sensitive-output!
  "Stores a node's encrypted sensitive output: the wrapped key, the iv and the ciphertext."
  [database job-id node encrypted-key iv value]
  (jdbc/execute! database
                 ["INSERT INTO sensitive_output (job_id, certname, encrypted_key, iv, value) VALUES (?, ?, ?, ?, ?)"
                  job-id node encrypted-key iv value]))
