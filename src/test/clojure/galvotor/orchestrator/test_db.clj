(ns galvotor.orchestrator.test-db
  "The test database, from settings with localhost as the default, and a fixture that loads the
  schema and empties it."
  (:require [clojure.java.io :as io]
            [clojure.java.jdbc :as jdbc]))

(def db
  {:dbtype "postgresql"
   :host (or (System/getenv "GALVOTOR_TEST_DB_HOST") "localhost")
   :dbname (or (System/getenv "GALVOTOR_TEST_DB_NAME") "galvotor_test")
   :user (or (System/getenv "GALVOTOR_TEST_DB_USER") "galvotor")
   :password (or (System/getenv "GALVOTOR_TEST_DB_PASSWORD") "galvotor")})

(defn with-empty-db
  [f]
  (jdbc/execute! db [(slurp (io/resource "galvotor/orchestrator/schema.sql"))])
  (jdbc/execute! db ["TRUNCATE sensitive_output, job_nodes, jobs"])
  (f))
