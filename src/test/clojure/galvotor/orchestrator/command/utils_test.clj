(ns galvotor.orchestrator.command.utils-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [are deftest is testing use-fixtures]]
            [galvotor.orchestrator.command.utils :as utils :refer [defcommand]]
            [galvotor.orchestrator.test-db :refer [db with-empty-db]]
            [galvotor.rbac.client :refer [->StubRbacService]])
  (:import (clojure.lang ExceptionInfo)))

(use-fixtures :once with-empty-db)

(deftest validators-test
  (are [validator good bad] (and (validator good) (not (validator bad)))
    utils/is-scope {:nodes ["a" "b"]} {:nodes "a"}
    utils/is-target {:hostnames ["h1"] :transport "ssh"} {:hostnames ["h1"] :transport "pcp"}
    utils/is-targets [{:hostnames ["h1"] :transport "winrm"}] []
    utils/valid-certname-list ["a.example.com"] ["a" ""]
    utils/valid-target-spec-list ["a" {:hostnames ["h1"] :transport "ssh"}] ["a" 1]
    utils/valid-environment "production" "Prod-1"
    utils/valid-or-blank-environment "" "Prod-1"
    utils/valid-task-name "mymod::install" "mymod::a::b"
    utils/valid-plan-name "mymod::deploy::web" "Mymod"
    utils/valid-status "stopping" "paused"
    utils/valid-timestamp "2026-12-12T10:00:00Z" "yesterday"
    utils/valid-schedule-options {:interval {:units "seconds" :value 60}} {:interval {:units "seconds" :value 0}}
    utils/is-project {:project_id "p1" :ref "main"} {:project_id "p1"}))

(deftest project-command-option-test
  (is (= [utils/is-project] (get-in (utils/project-command-option) [:project :validators]))))

(deftest validate-structured-params-test
  (is (utils/validate-structured-params {"targets" {:type "query" :value "nodes[certname] { }"}
                                         "msg" {:value nil}}))
  (is (not (utils/validate-structured-params {"targets" {:type "bogus" :value 1}})))
  (is (not (utils/validate-structured-params {"msg" "hello"}))))

(defcommand my-cmd
  "Doc."
  {:environment {:validators [utils/valid-environment] :type String :description "env" :required true}}
  [config user body]
  (str (:login user) " " (:environment body)))

(deftest defcommand-test
  (is (= {:name "my-cmd" :doc-string "Doc."} (select-keys my-cmd [:name :doc-string])))
  (is (= [utils/valid-environment] (get-in my-cmd [:param-spec :environment :validators])))
  (is (= "alice production" ((:fn my-cmd) {} {:login "alice"} {:environment "production"}))))

(defn- not-permitted?
  [check]
  (try (check) false
       (catch ExceptionInfo e
         (and (= :galvotor.orchestrator/not-permitted (:kind (ex-data e))) (string? (:msg (ex-data e)))))))

(deftest permission-checks-test
  (let [rbac (->StubRbacService {"alice" #{"puppet_agent:run:*" "orchestrator:view:*" "plans:run:mymod::deploy"}}
                                {"alice-token" "alice" "bob-token" "bob"})
        alice {:login "alice"}
        bob {:login "bob"}]
    (testing "permitted"
      (is (nil? (utils/deploy-permission-check! rbac alice)))
      (is (nil? (utils/view-permission-check! rbac alice)))
      (is (nil? (utils/plan-start-permission-check! {:rbac-tk-service rbac} alice "alice-token"))))
    (testing "not permitted"
      (is (not-permitted? #(utils/deploy-permission-check! rbac bob)))
      (is (not-permitted? #(utils/view-permission-check! rbac bob)))
      (is (not-permitted? #(utils/plan-start-permission-check! {:rbac-tk-service rbac} bob "bob-token"))))))

(deftest get-nodes-run-test
  (jdbc/insert! db :jobs {:id 1})
  (jdbc/insert-multi! db :job_nodes [{:job_id 1 :certname "b" :state "finished"}
                                     {:job_id 1 :certname "a" :state "failed"}])
  (is (= ["a" "b"] (utils/get-nodes-run db 1)))
  (is (empty? (utils/get-nodes-run db 2))))
