(ns galvotor.orchestrator.bolt.execute-test
  (:require [clojure.core.async :as async]
            [clojure.edn :as edn]
            [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [galvotor.orchestrator.bolt.utils :as utils]
            [galvotor.orchestrator.test-db :refer [db with-empty-db]])
  (:import (java.security KeyPairGenerator)
           (java.util.concurrent Executors)
           (javax.crypto Cipher)
           (javax.crypto.spec GCMParameterSpec SecretKeySpec)))

(use-fixtures :each with-empty-db)

(def ^:private job-executor (Executors/newFixedThreadPool 2))
(def ^:private db-thread-pool (Executors/newFixedThreadPool 1))

(defn- config
  [stop?]
  {:database db
   :job-executor job-executor
   :db-thread-pool db-thread-pool
   :transports {:pcp :pcp}
   :stopper {:stop? (constantly stop?) :stopped nil :stop! nil}})

(defn- stored
  [job-id]
  (into {} (for [{:keys [certname state result]} (jdbc/query db ["SELECT * FROM job_nodes WHERE job_id = ?" job-id])]
             [certname [state (edn/read-string result)]])))

(defn- hello-or-fail
  [transport {:keys [node]}]
  (if (= "b" node)
    (throw (ex-info "unreachable" {:kind "test/unreachable"}))
    {:stdout (str "hi " node " over " (name transport))}))

(deftest await-execute-on-nodes-test
  (jdbc/insert-multi! db :jobs [{:id 1} {:id 2}])
  (let [started (async/chan 2)
        seen (atom [])
        post-dispatched (atom [])
        results (utils/await-execute-on-nodes (config false) 1 [{:node "a"} {:node "b"}] hello-or-fail
                                              {:job-started-chan started
                                               :post-dispatch-fn (fn [_ target] (swap! post-dispatched conj (:node target)))}
                                              :plan-action :run-task :result-callback #(swap! seen conj %))]
    (is (= [{:node "a" :state "finished" :result {:stdout "hi a over pcp"}}
            {:node "b" :state "failed" :result {:_error {:kind "test/unreachable" :msg "unreachable" :details {}}}}]
           results))
    (is (= {"a" ["finished" {:stdout "hi a over pcp"}] "b" ["failed" (:result (second results))]} (stored 1)))
    (is (= #{"a" "b"} (set [(async/<!! started) (async/<!! started)])))
    (is (= (set results) (set @seen)))
    (is (= #{"a" "b"} (set @post-dispatched))))
  (testing "without a plan action nothing is returned, but the results are stored"
    (is (nil? (utils/await-execute-on-nodes (config false) 2 [{:node "a"}] hello-or-fail {})))
    (is (= {"a" ["finished" {:stdout "hi a over pcp"}]} (stored 2)))))

(deftest stopped-job-test
  (jdbc/insert! db :jobs {:id 3})
  (let [dispatched (atom false)]
    (utils/await-execute-on-nodes (config true) 3 [{:node "a"}] (fn [_ _] (reset! dispatched true)) {})
    (is (false? @dispatched))
    (is (= "stopped" (first (get (stored 3) "a"))))))

(defn- decrypt
  [private-key {:keys [encrypted_key iv value]}]
  (let [key-cipher (doto (Cipher/getInstance "RSA/ECB/OAEPWithSHA-256AndMGF1Padding") (.init Cipher/DECRYPT_MODE private-key))
        value-key (SecretKeySpec. (.doFinal key-cipher encrypted_key) "AES")
        value-cipher (doto (Cipher/getInstance "AES/GCM/NoPadding")
                       (.init Cipher/DECRYPT_MODE value-key (GCMParameterSpec. 128 iv)))]
    (edn/read-string (String. (.doFinal value-cipher value) "UTF-8"))))

(deftest sensitive-output-test
  (jdbc/insert! db :jobs {:id 4 :plan_job_id 40})
  (let [key-pair (.generateKeyPair (doto (KeyPairGenerator/getInstance "RSA") (.initialize 2048)))
        secret (apply str (repeat 5000 "s"))
        results (utils/await-execute-on-nodes (config false) 4 [{:node "a"}]
                                              (fn [_ _] {:_sensitive secret :stdout "done"}) {}
                                              :sensitive? true :plan-action :run-task
                                              :encryption-key (.getPublic key-pair))]
    (is (= secret (get-in results [0 :result :_sensitive])))
    (is (= ["finished" {:_sensitive "Sensitive output redacted" :stdout "done"}] (get (stored 4) "a")))
    (is (= secret (decrypt (.getPrivate key-pair)
                           (first (jdbc/query db ["SELECT * FROM sensitive_output WHERE job_id = 4"])))))))

(deftest scrubbed-apply-results-test
  (jdbc/insert! db :jobs {:id 5})
  (let [report {:status "changed" :metrics {:time 1} :logs ["many"] :resource_statuses {}}
        results {"ok" {:ok true} "bad" {:_error {:kind "k" :msg "m" :details {}}} "applied" {:report report}}
        dispatch-fn (fn [_ {:keys [node]}] (results node))]
    (utils/await-execute-on-nodes (config false) 5 [{:node "ok"} {:node "bad"}] dispatch-fn {} :plan-action :apply-prep)
    (utils/await-execute-on-nodes (config false) 5 [{:node "applied"}] dispatch-fn {} :plan-action :apply-puppet-code)
    (is (= {"ok" ["finished" {}]
            "bad" ["failed" (results "bad")]
            "applied" ["finished" {:report {:status "changed" :metrics {:time 1}}}]}
           (stored 5)))))

(deftest report-plan-action-activity-test
  (jdbc/insert! db :jobs {:id 6})
  (jdbc/insert-multi! db :job_nodes [{:job_id 6 :certname "a" :state "finished"} {:job_id 6 :certname "b" :state "failed"}])
  (let [events (atom [])]
    (utils/report-plan-action-activity 6 60 {:database db :activity-reporter #(swap! events conj %)} {:login "alice"}
                                       {:scope {:node_group "group-1"}} "run_task" "run package::install task")
    (is (= [{:subject {:login "alice"} :action "run_task" :description "run package::install task" :plan-id 60 :job-id 6
             :objects [{:type "node" :id "a"} {:type "node" :id "b"} {:type "node_group" :id "group-1"}]}]
           @events))))
